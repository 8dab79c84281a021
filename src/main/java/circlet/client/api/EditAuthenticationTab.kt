/*
 * Authentication settings tabs, usable anywhere a ProfileTab is expected.
 */
package circlet.client.api

enum class EditAuthenticationTab : ProfileTab {
    Logins,
    TwoFactorAuthentication,
    ApplicationPasswords,
    GitKeys,
    PermanentTokens
}
