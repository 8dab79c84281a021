package circlet.m2

import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import kotlinx.coroutines.Deferred
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.async
import runtime.ui

/**
 * The context menu of a chat in the chat list, over the current user's contacts arena ([contactsArena]), which is
 * looked up when the menu is made.
 */
class ContactContextMenuVm(override val lifetime: Lifetime, workspace: Workspace) : Lifetimed {
    val client: KCircletClient = workspace.client

    /**
     * Started on the UI as soon as the menu is made, not when it opens. Callers await it and must
     * handle a null arena.
     */
    val contactsArena: Deferred<ClientArena?> = async(lifetime, ui, block = ContactContextMenuVmContactsArenaClosure2x1(this, workspace))
}
