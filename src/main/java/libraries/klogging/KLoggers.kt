package libraries.klogging

import kotlin.reflect.KClass

/**
 * Creates [KLogger]s, named explicitly, after a class, or after the code that asks for one.
 */
object KLoggers {
    fun logger(name: String): KLogger = KLogger(org.slf4j.LoggerFactory.getLogger(name))

    fun logger(type: KClass<*>): KLogger = logger(loggerNameOf(type.java))

    @JvmName("loggerOf")
    inline fun <reified T : Any> logger(): KLogger = logger(T::class)

    /** Named after the class (or file) in which [owner] is written, as in `KLoggers.logger { }`. */
    fun logger(owner: () -> Any?): KLogger = logger(loggerNameOf(owner.javaClass))

    /** Named after the class (or file) of the caller. */
    fun logger(): KLogger {
        // Frames of KLoggers itself are skipped, so the name comes from the first caller outside
        // it. Without any such frame, the name is "root".
        val caller = Throwable().stackTrace.firstOrNull { it.className != KLoggers::class.java.name }
        return logger(caller?.let { loggerNameOf(it.className) } ?: "root")
    }
}

inline fun <reified T : Any> logger(): KLogger = KLoggers.logger(T::class)

fun logger(name: String): KLogger = KLoggers.logger(name)

/** For a file-level class `FooKt` or a nested/lambda class `Foo$bar$1`, the logger is named `Foo`. */
internal fun loggerNameOf(type: Class<*>): String = loggerNameOf(type.name)

/**
 * For example, "a.b.FooKt" and "a.b.Foo$bar$1" both give "a.b.Foo".
 */
private fun loggerNameOf(className: String): String = className.substringBefore('$').removeSuffix("Kt")

/**
 * Base for companion objects that give their class a logger: `companion object : KLogging()`, or
 * `KLogging(Other::class)` for a logger named after another class.
 */
open class KLogging(type: KClass<*>? = null) {
    // For a companion object, javaClass is "Foo$Companion", so the logger is named "Foo".
    val logger: KLogger = if (type != null) KLoggers.logger(type) else KLoggers.logger(loggerNameOf(javaClass))

    companion object {
        fun logger(name: String): KLogger = KLoggers.logger(name)
    }
}

object KotlinLogging {
    fun logger(name: String): KLogger = KLoggers.logger(name)
}

object LoggerFactory {
    fun getLogger(name: String): org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(name)

    fun logger(name: String): KLogger = KLoggers.logger(name)
}

/** A key of the logging context (SLF4J MDC). */
interface MDCKey {
    val id: String
}

@Volatile
private var shutdownInProgress = false

/**
 * addShutdownHook throws IllegalStateException once shutdown has begun. The flag is then set
 * directly.
 */
private val shutdownHook = Thread { shutdownInProgress = true }.also {
    try {
        Runtime.getRuntime().addShutdownHook(it)
    } catch (e: IllegalStateException) {
        // the JVM is already shutting down
        shutdownInProgress = true
    }
}

/** Whether the JVM is shutting down, when failures of work being torn down are expected. */
fun isShutdownInProgress(): Boolean {
    // Reading the hook makes sure it is registered, or the flag set, before the flag is first
    // answered.
    shutdownHook
    return shutdownInProgress
}
