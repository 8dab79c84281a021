/*
 * Builds the message tags view model for the channel, feeding it a property made by flat-mapping
 * vm.messages under vm's lifetime and then mapping the result.
 */
package circlet.m2.channel

import circlet.m2.message.MessageTagsVM

import runtime.reactive.property.flatMap
import runtime.reactive.property.map

internal class M2ChannelVmSpecialInlinedLazyVMClosure4x1(private val vm: M2ChannelVm) : () -> MessageTagsVM {
    override fun invoke(): MessageTagsVM {
        return MessageTagsVM(vm.lifetime, vm.workspace, vm, vm.map(vm.lifetime.flatMap(vm.messages, M2ChannelVmMessagesTagsVmClosure2x1), M2ChannelVmMessagesTagsVmClosure2x2))
    }
}
