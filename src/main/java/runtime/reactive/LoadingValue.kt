package runtime.reactive

public sealed class LoadingValue<T> {
    public data class Loaded<T>(val value: T) : LoadingValue<T>()

    /**
     * T is invariant, so this single instance is only a LoadingValue<Nothing>.
     */
    public object Loading : LoadingValue<Nothing>() {
        override fun toString(): String = "AsyncValue.Loading"
    }

    public data class Failure<T>(val error: Throwable) : LoadingValue<T>()

    public companion object
}
