package runtime.net

/** A request to the server failed on the network level (no reply, or the connection broke). */
open class XHRException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
