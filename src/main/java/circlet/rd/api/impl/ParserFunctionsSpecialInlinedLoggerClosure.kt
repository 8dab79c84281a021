/*
 * Singleton function value that takes no arguments and always returns null.
 */
package circlet.rd.api.impl

object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? = null
}
