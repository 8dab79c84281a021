package circlet.common.oauth

/**
 * An OAuth client registered for a first-party application: its id and secret, and the redirect
 * URIs an authorization response may be sent to.
 */
class OAuthClientConfig(
    val clientId: String,
    val clientSecret: String,
    val redirectUris: Sequence<String>
)
