package circlet.client.api

/**
 * Security settings tabs, usable anywhere a ProfileTab is expected.
 */
enum class EditSecurityTab : ProfileTab {
    Sessions,
    AuthorizedApplications,
    Permissions
}
