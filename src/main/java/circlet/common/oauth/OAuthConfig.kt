/*
 * Declares fixed OAuth client configurations as top-level values, one per client app, each built
 * from a client id, a second string and a sequence of URIs. The values hold no state, and three of
 * them are marked deprecated.
 */
package circlet.common.oauth

/**
 * Lists four custom-scheme URIs; MobileOAuthConfig repeats the same four in the same order.
 */
@Deprecated("Use MobileOAuthConfig instead")
public val IOSOAuthConfig: OAuthClientConfig = OAuthClientConfig("circlet-ios-app", "<ios-app-client-secret>", sequenceOf(
    "circlet://oauth",
    "space://oauth",
    "spacedev://oauth",
    "circletdev://oauth"
))

/**
 * Holds only one URI, the first entry of the iOS list.
 */
@Deprecated("Use MobileOAuthConfig instead")
public val AndroidOAuthConfig: OAuthClientConfig = OAuthClientConfig("circlet-android-app", "<android-app-client-secret>", sequenceOf(
    "circlet://oauth"
))

public val MobileOAuthConfig: OAuthClientConfig = OAuthClientConfig("space-mobile-app", "<mobile-app-client-secret>", sequenceOf(
    "circlet://oauth",
    "space://oauth",
    "spacedev://oauth",
    "circletdev://oauth"
))

/**
 * Allows four loopback URIs on ports 10000 to 10003; AutomationCliOAuthConfig repeats this list
 * under its own client id.
 */
@Deprecated("This config can be used without PKCE. Please use IdeaPKCEOAuthConfig instead.")
public val IdeaOAuthConfig: OAuthClientConfig = OAuthClientConfig("circlet-idea-app", "<idea-app-client-secret>", sequenceOf(
    "http://localhost:10000/auth",
    "http://localhost:10001/auth",
    "http://localhost:10002/auth",
    "http://localhost:10003/auth"
))

/**
 * Passes an empty sequence, so this config lists no URIs, as does DesktopOAuthConfig.
 */
public val IdeaPKCEOAuthConfig: OAuthClientConfig = OAuthClientConfig("space-idea-app", "<idea-pkce-app-client-secret>", emptySequence())

public val AutomationCliOAuthConfig: OAuthClientConfig = OAuthClientConfig("circlet-automation-cli", "<automation-cli-client-secret>", sequenceOf(
        "http://localhost:10000/auth",
        "http://localhost:10001/auth",
        "http://localhost:10002/auth",
        "http://localhost:10003/auth"
))

public val ToolboxOAuthConfig: OAuthClientConfig = OAuthClientConfig("toolbox-app", "<toolbox-app-client-secret>", sequenceOf(
    "jetbrains://toolbox/space/auth"
))

public val DesktopOAuthConfig: OAuthClientConfig = OAuthClientConfig("desktop-app", "<desktop-app-client-secret>", emptySequence())
