/*
 * Lazily supplies a repeatable loading property holding one group's custom notification contacts.
 * Each load requests them in a single batch when the ChatGroupNotifications flag is granted. It
 * then syncs the group's count and removed-contact state with the fresh result.
 */
package circlet.settings

import circlet.client.M2Ex
import circlet.client.api.ChatCustomNotificationContact
import circlet.client.api.M2
import circlet.client.api.impl.m2
import runtime.batch.batchAll
import runtime.markAsLazy
import runtime.reactive.RepeatableLoadingProperty
import runtime.reactive.repeatableLoadingProperty

class ChatNotificationDefaultsVMCustomNotificationContactSetSpecialInlinedLazyVMClosure(
    private val vm: ChatNotificationDefaultsVM,
    private val set: ChatNotificationDefaultsVM.CustomNotificationContactSet
) : () -> RepeatableLoadingProperty<List<ChatCustomNotificationContact>> {

    override fun invoke(): RepeatableLoadingProperty<List<ChatCustomNotificationContact>> = markAsLazy {
        repeatableLoadingProperty(vm) {
            // A null result from the flag check falls back to an empty list, which gives a count
            // of zero.
            val res = vm.workspace.apiVersionsVm.ifApiFlagGranted(M2.Flags.ChatGroupNotifications) {
                M2Ex(vm.workspace.client.api.m2()).customNotificationContacts(batchAll, set.groupId).data
            } ?: emptyList()

            // A fresh load makes the locally removed contacts obsolete
            set.customNotificationContactCount.value = res.size
            set.removedContacts.value = emptySet()
            res
        }
    }
}
