/*
 * Callback that ignores its Unit argument and passes the view model's current state list to the
 * captured sink.
 */
package circlet.m2.channel

/**
 * @see M2ChannelMessagesReadonlyVm.forEach
 */
internal class M2ChannelMessagesReadonlyVmForEachClosure(
    private val sink: (M2MessageList) -> Unit,
    private val vm: M2ChannelMessagesReadonlyVm
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        sink(vm.state)
    }
}
