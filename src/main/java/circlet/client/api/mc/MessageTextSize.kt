/*
 * Three text sizes, used per text block or as a section's default size.
 */
package circlet.client.api.mc

enum class MessageTextSize {
    LARGE,
    REGULAR,
    SMALL
}
