/*
 * Lists the visual styles for showing an unfurled date and time.
 */
package circlet.client.api

enum class UnfurlDateTimeStyle {
    REGULAR,
    SECONDARY,
    STRIKETHROUGH,
    BOLD,
    CODE
}
