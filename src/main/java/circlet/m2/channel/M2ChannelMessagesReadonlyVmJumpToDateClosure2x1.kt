/*
 * Predicate that matches a channel item whose id equals the captured message's id.
 */
package circlet.m2.channel

/**
 * @see M2ChannelMessagesReadonlyVm.jumpToDate
 */
internal class M2ChannelMessagesReadonlyVmJumpToDateClosure2x1(private val message: ChannelItemModel) : (ChannelItemModel) -> Boolean {
    override fun invoke(it: ChannelItemModel) = it.id == message.id
}
