package circlet.m2.channel

import runtime.reactive.property.flatMap

/**
 * Builds a property that follows vm.contentInfo and switches to whatever the root channel type
 * closure derives from it.
 */
internal class M2ChannelVmSpecialInlinedLazyVMClosure2x1(private val vm: M2ChannelVm) : () -> Any {
    override fun invoke(): Any {
        return vm.flatMap(vm.contentInfo, M2ChannelVmRootChannelTypeClosure2x1(vm))
    }
}
