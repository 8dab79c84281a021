/*
 * Which users an app UI option is enabled for, each with a lowercase label.
 */
package circlet.client.api.apps

public enum class UsersWithEnabledAppUiOption(public val displayName: String) {
    NOBODY("nobody"),
    EVERYBODY("everybody"),
    PROFILES_AND_TEAMS("profiles and teams")
}
