/*
 * Four display formats for a timestamp: relative to now, full, time only or date only.
 */
package circlet.client.api.mc

enum class MessageTimestampFormat {
    RELATIVE_TO_NOW,
    FULL,
    TIME_ONLY,
    DATE_ONLY
}
