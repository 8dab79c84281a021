package circlet.m2.channel

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.chatContactsArena
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * Finds the contacts of the current user's chats by key, in their contacts arena once it is loaded: the property of
 * a key is null until the contact is found.
 */
class AsyncContactsResolver(override val lifetime: Lifetime, private val workspace: Workspace) : Lifetimed {
    private val contacts = HashMap<String, MutableProperty<ChatContactRecord?>>()

    fun contact(key: String): Property<ChatContactRecord?> {
        synchronized(contacts) { contacts[key] }?.let { return it }
        val found = mutableProperty<ChatContactRecord?>(null)
        synchronized(contacts) { contacts[key] = found }
        launch(lifetime, ui) {
            val arena = chatContactsArena(workspace, "AsyncContactsResolver") ?: return@launch
            fun lookup() {
                found.value = arena.allRecordsList<ChatContactRecord>().firstOrNull { it.key == key }
            }
            lookup()
            arena.updates.forEach(lifetime) { lookup() }
        }
        return found
    }
}
