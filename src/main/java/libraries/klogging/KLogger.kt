package libraries.klogging

import kotlin.coroutines.cancellation.CancellationException
import org.slf4j.Logger

/**
 * A logger over SLF4J whose messages may be given lazily, built only when the level is enabled.
 */
class KLogger(val jLog: Logger) {
    val name: String get() = jLog.name

    val isTraceEnabled: Boolean get() = jLog.isTraceEnabled
    val isDebugEnabled: Boolean get() = jLog.isDebugEnabled
    val isErrorEnabled: Boolean get() = jLog.isErrorEnabled

    @JvmName("isTraceEnabledCall")
    fun isTraceEnabled(): Boolean = jLog.isTraceEnabled

    fun trace(msg: String) = jLog.trace(msg)
    fun trace(msg: () -> Any?) {
        // The lambda runs only when the level is enabled, so costly messages cost nothing
        // otherwise. A null result is logged as "null".
        if (jLog.isTraceEnabled) jLog.trace(msg().toString())
    }

    fun debug(msg: String) = jLog.debug(msg)
    /**
     * The message of t may be null, and then the event has no text besides the stack trace.
     */
    fun debug(t: Throwable) = jLog.debug(t.message, t)
    fun debug(msg: () -> Any?) {
        if (jLog.isDebugEnabled) jLog.debug(msg().toString())
    }
    fun debug(t: Throwable, msg: () -> Any?) {
        if (jLog.isDebugEnabled) jLog.debug(msg().toString(), t)
    }

    fun info(msg: String) = jLog.info(msg)
    fun info(msg: () -> Any?) {
        if (jLog.isInfoEnabled) jLog.info(msg().toString())
    }

    fun warn(msg: String) = jLog.warn(msg)
    fun warn(t: Throwable) = jLog.warn(t.message, t)
    fun warn(t: Throwable, msg: String) = jLog.warn(msg, t)
    fun warn(msg: () -> Any?) {
        if (jLog.isWarnEnabled) jLog.warn(msg().toString())
    }
    fun warn(t: Throwable, msg: () -> Any?) {
        if (jLog.isWarnEnabled) jLog.warn(msg().toString(), t)
    }

    fun error(msg: String) = jLog.error(msg)
    fun error(t: Throwable) = jLog.error(t.message, t)
    fun error(t: Throwable, msg: String) = jLog.error(msg, t)
    fun error(msg: () -> Any?) {
        if (jLog.isErrorEnabled) jLog.error(msg().toString())
    }
    fun error(t: Throwable, msg: () -> Any?) {
        if (jLog.isErrorEnabled) jLog.error(msg().toString(), t)
    }
}

/** Runs [body]; a failure is logged as an error with [msg] and not rethrown. */
inline fun KLogger.catch(noinline msg: () -> Any?, body: () -> Unit) {
    try {
        body()
    } catch (t: Throwable) {
        error(t, msg)
    }
}

/** Runs [body]; a failure is logged and not rethrown, a cancellation is dropped silently. */
inline fun KLogger.catchWithCancellationSuppress(body: () -> Unit) {
    try {
        body()
    } catch (e: CancellationException) {
        // cancellation is the normal end of the work, not a failure
    } catch (t: Throwable) {
        // Only the throwable is logged; its message, which may be null, is the text.
        error(t)
    }
}
