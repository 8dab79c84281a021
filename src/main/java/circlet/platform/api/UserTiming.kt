package circlet.platform.api

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/** The start of a timed section named [key], at [start] ms since the epoch. */
class Mark(val key: String, val start: Long)

/**
 * Times sections of client work and logs how long they took, at debug level.
 */
object UserTiming {
    private val log: KLogger = KLoggers.logger("circlet.platform.api.UserTiming")

    fun start(key: String): Mark = Mark(key, nowMs)

    fun end(mark: Mark) {
        // Wall-clock milliseconds, so a clock change between start and end can make this negative.
        val duration = nowMs - mark.start
        log.debug { "${mark.key}: $duration ms" }
    }

    inline fun <T> event(key: String, body: () -> T): T {
        val mark = start(key)
        try {
            // The finally block logs the time even when body throws, and the exception still
            // propagates.
            return body()
        } finally {
            end(mark)
        }
    }
}
