package circlet.m2.channel

import runtime.reactive.property.flatMap

/**
 * Parent record follows the contact and is re-derived whenever the contact changes.
 */
internal class M2ChannelVmSpecialInlinedLazyVMClosure5x1(private val vm: M2ChannelVm) : () -> Any {
    override fun invoke(): Any {
        return vm.flatMap(vm.contact, M2ChannelVmParentRecordClosure2x1)
    }
}
