package circlet.m2.channel

/**
 * Predicate that passes a message list exactly when its hasNext flag is set.
 */
internal object M2ChannelMessagesReadonlyVmLoadNextClosure2 : (M2MessageList) -> Boolean {
    override fun invoke(list: M2MessageList) = list.hasNext
}
