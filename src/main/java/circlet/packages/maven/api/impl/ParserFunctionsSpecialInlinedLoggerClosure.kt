/*
 * A singleton function object whose invocation always returns null.
 */
package circlet.packages.maven.api.impl

public object ParserFunctionsSpecialInlinedLoggerClosure : () -> String? {
    public override fun invoke(): String? = null
}
