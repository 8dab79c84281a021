/*
 * Notification preference tabs, usable anywhere a ProfileTab is expected.
 */
package circlet.client.api

enum class EditNotificationPreferencesTab : ProfileTab {
    General,
    Diagnostics
}
