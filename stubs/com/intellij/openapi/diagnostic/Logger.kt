// Stand-in for the IDE platform's Logger (host class, not served by any registry): only the members this plug-in
// calls. It writes through SLF4J.
package com.intellij.openapi.diagnostic

import org.slf4j.LoggerFactory

class Logger private constructor(private val delegate: org.slf4j.Logger) {
    fun debug(message: String, t: Throwable? = null) = delegate.debug(message, t)

    fun info(message: String, t: Throwable? = null) = delegate.info(message, t)

    fun warn(message: String, t: Throwable? = null) = delegate.warn(message, t)

    fun error(message: String, t: Throwable? = null) = delegate.error(message, t)

    companion object {
        @JvmStatic
        fun getInstance(cls: Class<*>): Logger = Logger(LoggerFactory.getLogger(cls))
    }
}

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)
