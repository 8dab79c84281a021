package circlet.m2

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The indicator of the chat in the navigation: whether a chat of the member [me] has unread messages, as the
 * member's contacts arena tells once it is loaded.
 */
class ChatIndicatorVm(override val lifetime: Lifetime, private val client: KCircletClient, private val me: String) : Lifetimed {
    /**
     * False until the arena's records arrive. It stays false when no arena is found.
     */
    private val _unread: MutableProperty<Boolean> = mutableProperty(false)

    val unread: Property<Boolean> get() = _unread

    init {
        launch(lifetime, ui) {
            // A null arena ends the launch, and the indicator then never turns on.
            val arena = client.chatContactsArena(me, "ChatIndicatorVm") ?: return@launch
            // Recomputed on every change of the list. Archived chats never count as unread.
            arena.recordsLive<ChatContactRecord>(lifetime, includeArchived = false).forEach(lifetime) { contacts ->
                _unread.value = contacts.any { it.unreadStatus.unread }
            }
        }
    }
}
