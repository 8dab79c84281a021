package runtime

/** A call answered by the server with a failure. */
open class RpcException(val failure: FailureInfo, message: String) : Exception(message)

/** A failure after which the same call may succeed when tried again. */
class RetryableRpcException(failure: FailureInfo, message: String) : RpcException(failure, message)

/** What the server reports about a failed call: a message, or the validation errors of the input. */
data class FailureInfo(val message: String? = null, val validation: ValidationResult? = null)

/**
 * A plain class over a vararg array, so equality is by reference, and FailureInfo compares its
 * validation that way too.
 */
class ValidationResult(vararg val errors: ValidationError)

data class ValidationError(val message: String)

/** The text to show for the failure: its message, else its validation errors one per line. */
fun FailureInfo.message(): String =
    message ?: validation?.errors?.joinToString("\n") { it.message }?.takeIf { it.isNotEmpty() } ?: "Call failed"
