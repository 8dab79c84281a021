package circlet.m2.channel

/**
 * Identity predicate: returns its Boolean argument unchanged.
 */
object M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure4 : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
