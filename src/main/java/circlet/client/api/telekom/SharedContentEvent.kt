/*
 * Sealed set of events about content shared in a call, so a `when` over them can be exhaustive;
 * positions arrive as cursor coordinates, caret line and shift, or a plain Int.
 */
package circlet.client.api.telekom

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class SharedContentEvent {
    sealed class TestSharedContentEvent : SharedContentEvent() {
        data class Click (val position: DocCursorPosition) : TestSharedContentEvent()
        data class CurrentPosition (val position: DocCursorPosition) : TestSharedContentEvent()
        data class TextPosition (val position: Int) : TestSharedContentEvent()
    }

    /**
     * The classes nested here extend TestSharedContentEvent, so a `when` over that type must cover
     * them too.
     */
    sealed class DocumentTestSharedContentEvent : SharedContentEvent() {
        data class CurrentCaret(val position: DocCaretPosition) : TestSharedContentEvent()
        data class Selection(val from: DocCaretPosition, val to: DocCaretPosition) : TestSharedContentEvent()

        object RequestPermissions : TestSharedContentEvent()
    }
}
