/*
 * General preference tabs, usable anywhere a ProfileTab is expected.
 */
package circlet.client.api

enum class EditPreferencesTab : ProfileTab {
    UserInterface,
    Notifications,
    Experimental,
    Desktop
}
