/*
 * Suspending callback that runs server initialization on the view model with its own list
 * initializer and false as the second argument.
 */
package circlet.m2.channel

internal class M2ChannelMessagesReadonlyVmClosure5x1x1(private val vm: M2ChannelMessagesReadonlyVm) : suspend () -> Unit {
    override suspend fun invoke() {
        vm.run { vm.initFromServerImpl(listInitializer, false) }
    }
}
