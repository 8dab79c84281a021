/*
 * Yields the parent record property by flat-mapping the channel's contact through the parent
 * record closure, so it follows contact changes.
 */
package circlet.m2.channel

import circlet.client.api.M2ChannelRecord
import runtime.reactive.Property
import runtime.reactive.property.flatMap

internal class M2ChannelVmSpecialInlinedLazyVMClosure5x1(private val vm: M2ChannelVm) : () -> Property<M2ChannelRecord?> {
    override fun invoke(): Property<M2ChannelRecord?> {
        return vm.flatMap(vm.contact, M2ChannelVmParentRecordClosure2x1)
    }
}
