package circlet.m2

/**
 * Builds a PostponedMessagesVM from the client and the async contacts reached through the
 * workspace's chatVm.
 */
class ChatVmSpecialInlinedLazyVMClosure7x1(private val chatVm: ChatVm) : () -> PostponedMessagesVM {
    override fun invoke() = PostponedMessagesVM(chatVm.client, chatVm.workspace.chatVm.asyncContacts)
}
