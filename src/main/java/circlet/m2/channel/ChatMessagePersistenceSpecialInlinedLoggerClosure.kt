/*
 * A function that always returns the name given at construction.
 */
package circlet.m2.channel

class ChatMessagePersistenceSpecialInlinedLoggerClosure(private val fallbackName: String) : () -> String? {
    override fun invoke(): String? = fallbackName
}
