/*
 * Lists the ways an unfurled date and time can be formatted.
 */
package circlet.client.api

enum class UnfurlDateTimeFormat {
    RELATIVE_TO_NOW,
    FULL,
    TIME_ONLY,
    DATE_ONLY
}
