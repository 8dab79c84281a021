package circlet.m2

import circlet.m2.contacts3.AppsInUseVm

/**
 * Creates an AppsInUseVm from the ChatVm's lifetime and workspace on each invoke.
 */
class ChatVmSpecialInlinedLazyVMClosure8x1(private val chatVm: ChatVm) : () -> AppsInUseVm {
    override fun invoke() = AppsInUseVm(chatVm.lifetime, chatVm.workspace)
}
