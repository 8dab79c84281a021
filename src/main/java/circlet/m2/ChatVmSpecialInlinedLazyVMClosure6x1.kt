package circlet.m2

import circlet.m2.channel.M2DraftsVm

/**
 * Creates an M2DraftsVm from the ChatVm's workspace and its browser tabs bus.
 */
class ChatVmSpecialInlinedLazyVMClosure6x1(private val chatVm: ChatVm) : () -> M2DraftsVm {
    override fun invoke() = M2DraftsVm(chatVm.workspace, chatVm.browserTabsBus)
}
