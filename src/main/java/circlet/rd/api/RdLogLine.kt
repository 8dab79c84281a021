/*
 * Holds one log entry: its text, severity level and timestamp.
 */
package circlet.rd.api

import circlet.platform.api.KotlinXDateTime

data class RdLogLine(
        val text : String,
        val level: RdLoggingLevel,
        val timestamp : KotlinXDateTime
)
