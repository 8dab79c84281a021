/*
 * Function object that takes no arguments and whose invoke always returns null.
 */
package circlet.packages.api.impl

object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? = null
}
