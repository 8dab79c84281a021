/*
 * Declares the exception collector's logger and its limits: a 10,000 ms publish throttle, a
 * 50-entry exception buffer and a 1024 message size limit.
 */
package circlet.exceptionsHandler

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private const val PUBLISH_THROTTLE_MS: Long = 10_000
private const val EXCEPTION_BUFFER_SIZE: Int = 50
private const val MESSAGE_SIZE_LIMIT: Int = 1024
private val log: KLogger = KLoggers.logger(collectorLoggerName)
private const val collectorLoggerName: String = "ClientExceptionCollector"
