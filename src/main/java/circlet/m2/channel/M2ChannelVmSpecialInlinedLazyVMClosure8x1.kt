/*
 * Builds the has-input flag as a derived boolean property whose value comes from the has-input
 * closure.
 */
package circlet.m2.channel

import runtime.reactive.Property
import runtime.reactive.derived

internal class M2ChannelVmSpecialInlinedLazyVMClosure8x1(private val vm: M2ChannelVm) : () -> Property<Boolean> {
    override fun invoke(): Property<Boolean> {
        return vm.derived(M2ChannelVmHasInputClosure2x1(vm))
    }
}
