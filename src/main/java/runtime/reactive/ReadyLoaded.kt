/*
 * Turns true into Loaded(true) and false into null.
 */
package runtime.reactive

internal object ReadyLoaded : (Boolean) -> LoadingValue.Loaded<Boolean>? {
    override fun invoke(it: Boolean): LoadingValue.Loaded<Boolean>? {
        // Only true reaches the Loaded branch, so it always holds true.
        return if (it) LoadingValue.Loaded(it) else null
    }
}
