/*
 * Turns each logback event into one line of JSON. doLayout builds a Jackson object tree holding a
 * version and timestamp, then customJsonFields adds host, region, message, app, exception, logger,
 * MDC, level and thread fields. An ERROR event is written as WARN if it matches a registered
 * suppressed error for its logger, matches the suppressed connection errors, or has an
 * OutOfMemoryError anywhere in its cause chain. Exceptions are rendered as text by a recursive
 * printer that trims frames shared with the enclosing trace and marks repeated throwables as
 * circular. If building the line throws, a plain-text failure report is returned instead.
 */
package runtime.logging

import ch.qos.logback.classic.Level
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.classic.spi.IThrowableProxy
import ch.qos.logback.classic.spi.StackTraceElementProxy
import ch.qos.logback.core.LayoutBase

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory

import java.io.PrintWriter
import java.io.StringWriter
import java.util.IdentityHashMap

import klogging.PlatformMDCKey
import klogging.extractFieldFromMap

import libraries.klogging.MDCKey

import runtime.json.JsonBuilderContext
import runtime.json.jsonTreeParser
import runtime.orFalse
import runtime.system.JStack
import runtime.utils.application_region

open class JsonLogEventsLayout : LayoutBase<ILoggingEvent>() {
    val region = application_region
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    var hostName: String? = null
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    var app: String? = null
    private val suppressedConnectionErrors = SuppressedConnectionErrors()

    /**
     * Registered suppressed errors, grouped by logger name so isSuppressed only checks the entries
     * for the event's own logger.
     */
    private val suppressedErrors = HashMap<String, MutableList<SuppressedError>>()

    fun addSuppressedConnectionErrors(suppressedConnectionErrors: SuppressedConnectionErrors) {
        this.suppressedConnectionErrors += suppressedConnectionErrors
    }

    fun addSuppressedError(suppressedError: SuppressedError) {
        // An error with a null loggerName is never stored. Otherwise it is appended to that
        // logger's list, or a new list is created; duplicates are kept.
        suppressedError.loggerName?.let { loggerName ->
            suppressedErrors[loggerName]?.add(suppressedError)
                ?: suppressedErrors.put(loggerName, mutableListOf(suppressedError))
        }
    }

    /** For MDC keys that we want to promote as fields. */
    protected open val mdcKeysAsFields: List<MDCKey> = PlatformMDCKey.base
    protected open val mdcKeysToRemove: List<MDCKey> = PlatformMDCKey.sensitive

    /**
     * Any Throwable is caught, so a failing event still produces readable text instead of an
     * exception thrown out of the layout.
     */
    override fun doLayout(event: ILoggingEvent): String = try {
        val mapper = jsonTreeParser
        val factory = JsonNodeFactory(false)
        val root = factory.objectNode()
        val jsonBuilderContext = JsonBuilderContext(
            root,
            factory,
            jsonTreeParser
        )
        jsonBuilderContext.put("@version", 1)
        jsonBuilderContext.put("@timestamp", dateFormat(event.timeStamp))
        customJsonFields(jsonBuilderContext, event)
        // The trailing newline keeps each event on its own line in the output.
        mapper.writeValueAsString(root) + "\n"
    } catch (throwable: Throwable) {
        val sw = StringWriter()
        throwable.printStackTrace(PrintWriter(sw, true))
        "FAILED TO LAYOUT A LOG EVENT\nEvent: $event\nError: $throwable\n$sw"
    }

    protected open fun customJsonFields(
        jsonBuilderContext: JsonBuilderContext,
        event: ILoggingEvent,
    ) {
        // Suppressed errors are downgraded to warnings
        val level: Level = if (event.level == Level.ERROR && isSuppressed(event)) Level.WARN else event.level
        val threadDump = maybeThreadDump(event)

        // An explicitly set hostName takes precedence over computedHostName.
        jsonBuilderContext.put("source_host", hostName ?: computedHostName)
        region?.also { jsonBuilderContext.put("region", it) }
        putLogAppVersion(jsonBuilderContext)
        jsonBuilderContext.put("message", event.formattedMessage)
        jsonBuilderContext.put("app", app ?: "platform")
        // The exception fields go into a separate child object, which is then attached to the root
        // under "exception".
        event.throwableProxy?.let { proxy ->
            val exceptionNode = jsonBuilderContext.__factory.objectNode()
            val exceptionContext = JsonBuilderContext(
                exceptionNode,
                jsonBuilderContext.__factory,
                jsonBuilderContext.__mapper
            )
            proxy.className?.let { exceptionContext.put("exception_class", it) }
            proxy.message?.let { exceptionContext.put("exception_message", it) }
            val exceptionResult = buildString { print(this, proxy) }
            exceptionContext.put("stacktrace", exceptionResult)
            jsonBuilderContext.__node.set<JsonNode>("exception", exceptionNode)
        }
        jsonBuilderContext.put("logger_name", event.loggerName)
        jsonBuilderContext.put(
            "mdc",
            preProcessMDCMap(jsonBuilderContext, event.mdcPropertyMap)
        )
        jsonBuilderContext.put("level", level.toString())
        jsonBuilderContext.put("thread_name", event.threadName)
        if (threadDump != null) jsonBuilderContext.put("thread_dump", threadDump)
    }

    /**
     * orFalse treats a logger with no registered list as not matching. Any one of the three checks
     * is enough to suppress.
     */
    private fun isSuppressed(event: ILoggingEvent) =
        suppressedErrors[event.loggerName]?.any { it.match(event) }.orFalse() ||
                suppressedConnectionErrors.match(event)
                || event.isOOM

    private fun maybeThreadDump(event: ILoggingEvent): String? {
        if (!event.isOOM) return null
        // A thread dump is taken only for an OutOfMemoryError whose formatted message mentions
        // native thread creation. If the dump fails, the result is null and no thread_dump field
        // is written.
        if (!event.formattedMessage.contains("unable to create native thread")) return null
        return runCatching {
            JStack.dumpThreads()
        }.getOrNull()
    }

    private val ILoggingEvent.isOOM: Boolean
        get() = throwableProxy.getAllCauses().any { it.className == "java.lang.OutOfMemoryError" }

    /**
     * Each promoted key goes through extractFieldFromMap with the root context. The returned map
     * drops both the removed and the promoted ids, so none of them appear under "mdc".
     */
    private fun preProcessMDCMap(contextFields: JsonBuilderContext, initialMDCMap: Map<String, String>): Map<String, String> {
        mdcKeysAsFields.forEach { mdcKey ->
            extractFieldFromMap(contextFields, initialMDCMap, mdcKey)
        }
        return initialMDCMap
            .minus(mdcKeysToRemove.map { it.id })
            .minus(mdcKeysAsFields.map { it.id })
    }

    private fun print(s: StringBuilder, th: IThrowableProxy) {
        // The identity map serves as a set of throwables already printed. Identity, not equals,
        // decides repeats, and this stops cycles in cause or suppressed links.
        val dejaVu = IdentityHashMap<IThrowableProxy, Unit>()

        // Write the entire chain starting from the first exception
        printEnclosedStackTrace("", s, th, emptyArray(), dejaVu)
    }

    /**
     * Print our stack trace as an enclosed exception for the specified
     * stack trace.
     *
     * @param dejaVu         a set of exceptions for which the stack trace was displayed.
     */
    private fun printEnclosedStackTrace(
        caption: String,
        s: StringBuilder,
        th: IThrowableProxy,
        enclosingTrace: Array<StackTraceElementProxy>,
        dejaVu: IdentityHashMap<IThrowableProxy, Unit>,
    ) {
        // A throwable seen before gets one CIRCULAR line with no frames, so recursion stops there.
        if (dejaVu.containsKey(th)) {
            s.append("\tCIRCULAR: " + th.className).append('\n')
        } else {
            dejaVu[th] = Unit
            val trace = th.stackTraceElementProxyArray ?: emptyArray()
            // Compute number of frames in common between this and enclosing trace
            var m = trace.size - 1
            var n = enclosingTrace.size - 1
            while (m >= 0 && n >= 0 && trace[m] == enclosingTrace[n]) {
                m--
                n--
            }
            val framesInCommon = trace.size - 1 - m

            // Print our stack trace
            s.append(caption + "" + th.className + if (th.message != null) " " + th.message else "")
                .append('\n')
            // If every frame is shared, m is -1 and no frames print; only the "... n more" line
            // follows.
            for (i in 0..m) {
                s.append("\t" + trace[i].steAsString).append('\n')
            }
            if (framesInCommon != 0) {
                s.append("\t... " + framesInCommon + " more").append('\n')
            }

            // Print suppressed exceptions, if any
            for (se in th.suppressed) {
                // Suppressed exceptions and the cause are both compared against this throwable's
                // own trace.
                printEnclosedStackTrace("Suppressed: ", s, se, trace, dejaVu)
            }

            // Print cause, if any
            if (th.cause != null) {
                printEnclosedStackTrace("Caused by: ", s, th.cause, trace, dejaVu)
            }
        }
    }
}
