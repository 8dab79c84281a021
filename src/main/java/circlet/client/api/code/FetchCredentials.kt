/*
 * Credential kinds for fetching, each paired with a display label.
 */
package circlet.client.api.code

enum class FetchCredentials(val displayName: String) {
    NONE("Anonymous"),
    PASSWORD("Password"),
    SSH("SSH"),
    TOKEN("Token")
}
