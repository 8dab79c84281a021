/*
 * ProfileTab set that has a single entry, Guests.
 */
package circlet.client.api

enum class EditCredentialsTab : ProfileTab {
    Guests
}
