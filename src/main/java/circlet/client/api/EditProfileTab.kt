/*
 * Profile editing tabs, usable anywhere a ProfileTab is expected.
 */
package circlet.client.api

enum class EditProfileTab : ProfileTab {
    PersonalData,
    Contacts,
    Languages,
    WorkingHours,
    Locations,
    Teams
}
