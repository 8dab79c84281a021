package circlet.code

import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.chatContactsArena
import circlet.m2.contacts.gotoEverything.chatListComparator
import circlet.workspaces.Workspace
import runtime.reactive.LoadingScope
import runtime.reactive.awaitTrue

/**
 * The member's recent chats as the chat list orders them (pinned first, then the latest message
 * first), archived ones left out, each a contact to share the lines with, once the client has the
 * chat list.
 */
internal class SelectContactMenuVMRecentContactsClosure(
    private val workspace: Workspace
) : suspend (LoadingScope) -> List<ShareCodeLineContactListItem.ChatContact> {
    override suspend fun invoke(scope: LoadingScope): List<ShareCodeLineContactListItem.ChatContact> {
        // No arena gives no recent contacts rather than an error.
        val contacts = chatContactsArena(workspace, "SelectContactMenuVM") ?: return emptyList()
        // Waits until the arena is ready, so the list is not read from a half-filled cache.
        contacts.ready.awaitTrue(scope.lifetime)
        val recent = contacts.allRecordsList<ChatContactRecord>()
            .filter { !it.archived }
            .sortedWith(chatListComparator)
        // the members of the direct chats, which the items are made with
        workspace.client.arena.resolveRefsOrFetch(recent.mapNotNull { (it.details as? ChatContactDetails.Profile)?.user }, "SelectContactMenuVM")
        // Every unarchived contact is returned, not only the direct chats.
        return recent.map { ShareCodeLineContactListItem.ChatContact(it) }
    }
}
