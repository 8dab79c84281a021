package circlet.gotoEverything

import circlet.client.api.chat.ChatContactRecord

/**
 * Shows the pinned chats of the member's chat list whenever the list changes.
 */
internal class QuickAccessPanelVmImplClosure1x1(private val vm: QuickAccessPanelVmImpl) : (List<ChatContactRecord>) -> Unit {
    override fun invoke(contacts: List<ChatContactRecord>) {
        // Each change rebuilds the pinned list from every contact and replaces it.
        with(vm) { pinned.value = contacts.toIcons() }
    }
}
