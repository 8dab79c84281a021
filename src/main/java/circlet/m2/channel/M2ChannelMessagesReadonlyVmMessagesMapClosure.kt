package circlet.m2.channel

/**
 * Filter over message map entries that keeps items which have a channel id or are temporary.
 */
internal object M2ChannelMessagesReadonlyVmMessagesMapClosure : (Map.Entry<String, ChannelItemModel>) -> Boolean {
    override fun invoke(it: Map.Entry<String, ChannelItemModel>) =
        it.value.channelId != null || it.value.isTemporary
}
