/*
 * Wraps a non-null value in LoadingValue.Loaded and turns null into null.
 */
package runtime.reactive

internal object NullableLoaded : (Any?) -> LoadingValue.Loaded<*>? {
    override fun invoke(it: Any?): LoadingValue.Loaded<*>? {
        return if (it != null) LoadingValue.Loaded(it) else null
    }
}
