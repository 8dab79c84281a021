/*
 * Enumerates three owner filters for configurations, each paired with a label for display.
 */
package circlet.rd.api.devconfig

enum class ConfigOwnerType(val displayName: String) {
    Private("My private"),
    Shared("Shared with me"),
    All("All available")
}
