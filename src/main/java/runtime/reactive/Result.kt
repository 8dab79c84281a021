package runtime.reactive

/** The outcome of an operation: a value or the error it failed with. */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    /**
     * Typed Result<Nothing>, so a Failure fits a Result of any value type.
     */
    data class Failure(val error: Throwable) : Result<Nothing>()
}
