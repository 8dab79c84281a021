/*
 * Lazily yields a string property by flat-mapping the channel's contentInfo through the root
 * channel type closure bound to vm.
 */
package circlet.m2.channel

import runtime.reactive.Property
import runtime.reactive.property.flatMap

internal class M2ChannelVmSpecialInlinedLazyVMClosure2x1(private val vm: M2ChannelVm) : () -> Property<String> {
    override fun invoke(): Property<String> {
        return vm.flatMap(vm.contentInfo, M2ChannelVmRootChannelTypeClosure2x1(vm))
    }
}
