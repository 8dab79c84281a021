package circlet.pipelines.messages

import java.time.Instant

/**
 * A point in time in epoch milliseconds, with the microseconds within that millisecond.
 */
data class Timestamp(val millis: Long, val microFraction: Int) {
    companion object {
        fun now(): Timestamp {
            val instant = Instant.now()
            // nano is the nanosecond within the second. For example, 123456789 gives millis ending
            // in 123 and (123456789 / 1000) % 1000 = 456 micros.
            return Timestamp(instant.toEpochMilli(), (instant.nano / 1000) % 1000)
        }
    }
}

/**
 * How [print] writes a message's timestamp: as stored, or replaced by the given millis.
 */
sealed class TimestampPrintMode {
    object Original : TimestampPrintMode()

    class Custom(val millis: Long) : TimestampPrintMode()
}
