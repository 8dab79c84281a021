/*
 * Supplies the per-channel postponed messages view model on request by handing a
 * PostponedChannelMessagesInit, built from the shared postponed messages and vm, to markAsLazy.
 */
package circlet.m2.channel

import circlet.m2.PostponedChannelMessagesVm
import circlet.m2.PostponedMessagesVM

import runtime.markAsLazy

internal class M2ChannelVmSpecialInlinedLazyVMClosure3(private val postponedMessages: PostponedMessagesVM?, private val vm: M2ChannelVm) : () -> PostponedChannelMessagesVm? {
    override fun invoke(): PostponedChannelMessagesVm? {
        return markAsLazy(PostponedChannelMessagesInit(postponedMessages, vm))
    }
}
