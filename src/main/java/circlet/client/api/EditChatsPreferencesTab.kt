/*
 * Chat preference tabs, usable anywhere a ProfileTab is expected.
 */
package circlet.client.api

enum class EditChatsPreferencesTab : ProfileTab {
    ContactTabs,
    ContactList,
    Advanced
}
