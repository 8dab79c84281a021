package circlet.m2.channel

import runtime.reactive.property.map

/**
 * Archived state is recomputed whenever either the channel or its parent record changes.
 */
internal class M2ChannelVmSpecialInlinedLazyVMClosure6x1(private val vm: M2ChannelVm) : () -> Any {
    override fun invoke(): Any {
        return vm.map(vm.channel, vm.parentRecord, M2ChannelVmArchivedClosure2x1(vm))
    }
}
