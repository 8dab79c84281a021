/*
 * A public no-argument function object whose invoke returns null on every call.
 */
package circlet.ai.api.impl

public object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
