package runtime.reactive

public sealed class LoadingValue<out T> {
    public data class Loaded<T>(val value: T) : LoadingValue<T>()

    /**
     * T is covariant, so this single instance serves as a LoadingValue of any type.
     */
    public object Loading : LoadingValue<Nothing>() {
        override fun toString(): String = "AsyncValue.Loading"
    }

    public data class Failure<T>(val error: Throwable) : LoadingValue<T>()

    public companion object
}
