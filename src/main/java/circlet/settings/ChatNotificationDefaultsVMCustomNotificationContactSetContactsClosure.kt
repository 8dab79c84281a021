/*
 * Derives the contact view models shown for one custom-notification group. Removed ids, expanded
 * groups and loaded contacts are read through the tracking loading context, so the list is
 * recomputed when any of them changes. A collapsed group yields an empty list without reading the
 * loaded contacts.
 */
package circlet.settings

import circlet.client.api.ContactInfoContext
import circlet.m2.contacts.preview.ContactPreview
import circlet.platform.client.resolve
import runtime.reactive.XTrackableLifetimedLoading

internal class ChatNotificationDefaultsVMCustomNotificationContactSetContactsClosure(
    private val set: ChatNotificationDefaultsVM.CustomNotificationContactSet,
    private val vm: ChatNotificationDefaultsVM
) : (XTrackableLifetimedLoading) -> List<ChatNotificationDefaultsVM.ChatCustomNotificationContactVM> {

    override fun invoke(derivedLoading: XTrackableLifetimedLoading): List<ChatNotificationDefaultsVM.ChatCustomNotificationContactVM> {
        // This is read before the expansion check, so changes to removed contacts are tracked even
        // while the group is collapsed.
        val removedContacts = derivedLoading.getLive(set.removedContacts)
        return if (derivedLoading.getLive(vm.expandedGroups).contains(set.groupId)) {
            // One context is built per computation and shared by every contact's preview.
            val context = ContactInfoContext(vm.workspace.client.arena, vm.workspace.meID, false)
            // Locally removed contacts stay hidden until a fresh load clears the removed set. For
            // example, loaded A, B and C with B removed gives view models for A and C.
            derivedLoading.getLiveLoaded(set.customNotificationsContacts.lastLoaded)
                .filter { !removedContacts.contains(it.contact.id) }
                .map {
                    val contact = it.contact.resolve()
                    val contactPreview = ContactPreview.fromContactRecord(contact, context, false)
                    // Each item pairs the resolved contact, the first preview line and a select
                    // item built for the current user.
                    ChatNotificationDefaultsVM.ChatCustomNotificationContactVM(
                        contact,
                        contactPreview.firstLine,
                        contact.asSelectItem(vm.workspace.client, vm.workspace.meID)
                    )
                }

        } else emptyList()
    }
}
