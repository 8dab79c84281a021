package circlet.client.api

import circlet.platform.api.Unfurl
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TodoContent(
    /**
     * Value given by the user.
     */
    val originalText: String,
    /**
     * Reference, if any, to the element to which the todo has been attached.
     */
    val link: String?,
    /**
     * Classification, if any, of the todo item.
     */
    val kind: TodoItemContentKind?,
    /**
     * Author of the todo item
     */
    val principal: CPrincipal?,
    /**
     * Time stamp.
     */
    val time: Long?,

    val text: String,
    val extId: String? = null,
    val unfurls: List<Unfurl>? = null
) : TodoItemContent {
    /**
     * Returns the text exactly as the user entered it.
     */
    override fun display() = originalText
}
