/*
 * Supplies a string-producing function that always returns null when invoked.
 */
package circlet.code.api.compat.impl

object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? = null
}
