package circlet.m2.channel

/**
 * Predicate that passes a message list exactly when its hasPrev flag is set.
 */
internal object M2ChannelMessagesReadonlyVmLoadPrevClosure2 : (M2MessageList) -> Boolean {
    override fun invoke(list: M2MessageList) = list.hasPrev
}
