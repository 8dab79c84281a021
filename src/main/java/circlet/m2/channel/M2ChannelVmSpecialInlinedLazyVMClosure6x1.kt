/*
 * Builds the archived flag as a boolean property recomputed from the channel and its parent record
 * together.
 */
package circlet.m2.channel

import runtime.reactive.Property
import runtime.reactive.property.map

internal class M2ChannelVmSpecialInlinedLazyVMClosure6x1(private val vm: M2ChannelVm) : () -> Property<Boolean> {
    override fun invoke(): Property<Boolean> {
        return vm.map(vm.channel, vm.parentRecord, M2ChannelVmArchivedClosure2x1(vm))
    }
}
