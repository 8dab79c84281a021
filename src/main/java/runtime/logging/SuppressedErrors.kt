package runtime.logging

import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.IThrowableProxy

/**
 * A rule, set up in the logback configuration, for an error that is logged as a warning: it applies to the
 * events of logger [loggerName] whose message contains [messageContains] and whose exception or a cause is of
 * class [exceptionClass]; a criterion left null always holds.
 */
class SuppressedError {
    var loggerName: String? = null
    var messageContains: String? = null
    var exceptionClass: String? = null

    /**
     * All criteria must hold, and the exception check walks the whole cause chain, so a wrapped
     * exception still matches; class names compare exactly, so subclasses do not match.
     */
    fun match(event: ILoggingEvent): Boolean =
        (loggerName == null || loggerName == event.loggerName) &&
            messageContains.let { it == null || event.formattedMessage?.contains(it) == true } &&
            exceptionClass.let { it == null || event.throwableProxy.getAllCauses().any { proxy -> proxy.className == it } }
}

/**
 * Connection failures that are logged as warnings: events whose exception or a cause is of one of the
 * configured classes (e.g. java.net.ConnectException).
 */
class SuppressedConnectionErrors {
    private val exceptionClasses = LinkedHashSet<String>()

    fun addExceptionClass(className: String) {
        exceptionClasses += className
    }

    operator fun plusAssign(other: SuppressedConnectionErrors) {
        // Merges the other's classes, each kept once.
        exceptionClasses += other.exceptionClasses
    }

    /**
     * With no classes configured, nothing matches.
     */
    fun match(event: ILoggingEvent): Boolean =
        exceptionClasses.isNotEmpty() && event.throwableProxy.getAllCauses().any { it.className in exceptionClasses }
}

/** The throwable and its causes, outermost first; empty for null. A cause seen before ends the chain. */
fun IThrowableProxy?.getAllCauses(): List<IThrowableProxy> {
    val result = ArrayList<IThrowableProxy>()
    var current = this
    // Causes are compared by identity, so a cause cycle ends the walk instead of looping forever.
    while (current != null && result.none { it === current }) {
        result += current
        current = current.cause
    }
    return result
}
