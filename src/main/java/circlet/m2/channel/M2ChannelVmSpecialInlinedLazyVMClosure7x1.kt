/*
 * Builds the deleted flag as a boolean property recomputed from permissions, parent record,
 * contact and private access together.
 */
package circlet.m2.channel

import runtime.reactive.Property
import runtime.reactive.property.map

internal class M2ChannelVmSpecialInlinedLazyVMClosure7x1(private val vm: M2ChannelVm) : () -> Property<Boolean> {
    override fun invoke(): Property<Boolean> {
        return vm.map(vm.permissions, vm.parentRecord, vm.contact, vm.hasPrivateAccess, M2ChannelVmDeletedClosure2x1)
    }
}
