/*
 * A singleton no-argument function value whose result is always null.
 */
package circlet.code.api.impl

object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? = null
}
