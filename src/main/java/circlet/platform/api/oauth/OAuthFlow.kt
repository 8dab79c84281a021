/*
 * Lists the OAuth flow kinds as enum constants that carry no behavior.
 */
package circlet.platform.api.oauth

enum class OAuthFlow {
    Code, Implicit, ResourceOwner, Client, RefreshToken,
    QrFlow
}
