package circlet.m2.channel

/**
 * Callback whose invocation has no effect.
 */
internal object M2ChannelMessagesReadonlyVmUpdateUnderLockClosure2 : () -> Unit {
    override fun invoke() {
        // no implementation
    }
}
