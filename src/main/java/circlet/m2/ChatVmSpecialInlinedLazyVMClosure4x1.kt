package circlet.m2

import circlet.m2.contacts2.ContactListVm
import circlet.m2.contacts2.ContactState

import runtime.reactive.property

/**
 * Creates a ContactListVm for the ChatVm. On mobile clients it gets a fresh property holding an
 * empty ContactState; otherwise it shares the ChatVm's own selected-contact state property.
 */
class ChatVmSpecialInlinedLazyVMClosure4x1(private val chatVm: ChatVm) : () -> ContactListVm {
    override fun invoke() =
        ContactListVm(
            lifetime = chatVm.lifetime,
            workspace = chatVm.workspace,
            selectedChatVmProperty = if (chatVm.client.clientType.mobile)
                property(ContactState.empty())
            else
                chatVm.selectedContact.currentState
        )
}
