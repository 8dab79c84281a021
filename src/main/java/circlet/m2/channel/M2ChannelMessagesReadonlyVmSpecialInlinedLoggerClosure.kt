package circlet.m2.channel

/**
 * Supplier that always returns the fallback name given at construction.
 */
class M2ChannelMessagesReadonlyVmSpecialInlinedLoggerClosure(private val fallbackName: String) : () -> String? {
    override fun invoke(): String? = fallbackName
}
