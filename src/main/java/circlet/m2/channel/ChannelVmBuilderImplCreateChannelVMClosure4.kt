/*
 * A callable that refreshes the given chat permissions each time it is invoked with Unit.
 */
package circlet.m2.channel

import circlet.m2.permissions.ChatPermissionsLiveSupport

internal class ChannelVmBuilderImplCreateChannelVMClosure4(private val permissions: ChatPermissionsLiveSupport) : ((Unit) -> Unit) {
    override fun invoke(it: Unit) {
        permissions.refresh()
    }
}
