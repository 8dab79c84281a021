/*
 * Pulls out the error held by a LoadingValue.Failure.
 */
package runtime.reactive

internal object NoFailed : (Any?) -> Throwable? {
    /**
     * Any other input, whether Loaded, Loading, null or not a LoadingValue, gives null.
     */
    override fun invoke(it: Any?): Throwable? = when (it) {
        is LoadingValue.Failure<*> -> it.error
        else -> null
    }
}
