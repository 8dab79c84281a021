/*
 * Supplies a shared no-argument function object whose every call returns null.
 */
package circlet.pipelines.api.impl

object ParserFunctionsSpecialInlinedLoggerClosure : Function0<String?> {
    override operator fun invoke(): String? = null
}
