package circlet.m2

/**
 * Creates a SavedMessagesVm from the ChatVm's lifetime and workspace on each invoke.
 */
class ChatVmSpecialInlinedLazyVMClosure3x1(private val chatVm: ChatVm) : () -> SavedMessagesVm {
    override fun invoke() = SavedMessagesVm(chatVm.lifetime, chatVm.workspace)
}
