/*
 * Lists the three severity levels a log line can carry.
 */
package circlet.rd.api

enum class RdLoggingLevel {
    INFO,
    WARN,
    ERROR
}
