/*
 * A no-argument function object whose invoke always returns null.
 */
package circlet.client.api.impl

object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? = null
}
