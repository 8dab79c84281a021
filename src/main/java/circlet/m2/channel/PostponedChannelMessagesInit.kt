/*
 * Creates the per-channel postponed messages view model, tied to vm's lifetime, only when shared
 * postponed messages exist.
 */
package circlet.m2.channel

import circlet.m2.PostponedChannelMessagesVm
import circlet.m2.PostponedMessagesVM

internal class PostponedChannelMessagesInit(private val postponedMessages: PostponedMessagesVM?, private val vm: M2ChannelVm) : () -> PostponedChannelMessagesVm? {
    override fun invoke(): PostponedChannelMessagesVm? {
        // With no shared postponed messages this returns null, and callers receive no per-channel
        // view model.
        return postponedMessages?.let {
            PostponedChannelMessagesVm(vm, it, vm.lifetime)
        }
    }
}
