/*
 * Sealed result of checking an app against the Space version: one Compatible object or four
 * incompatible cases carrying the versions and optional URLs needed to explain the mismatch.
 */
package circlet.client.api.apps

sealed class AppCompatibilityStatus {
    // compatible
    object Compatible : AppCompatibilityStatus()

    // incompatible
    class SpaceVersionIsTooNew(
        val maxSpaceVersion: String,
        val maxSpaceVersionUrl: String?
    ) : AppCompatibilityStatus()

    class AppRequiresUnknownVersion(
        val unknownVersion: String
    ) : AppCompatibilityStatus()

    class OnPremUpgradeRequired(
        val minRequiredVersion: String,
        val minRequiredVersionUpgradeUrl: String?,
        val latestVersion: String?,
        val latestVersionUpgradeUrl: String?
    ) : AppCompatibilityStatus()

    /**
     * Unlike the other cases' URLs, the redirect URL here is never null.
     */
    class SpaceCloudRequired(
        val cloudVersion: String,
        val cloudRedirectUrl: String
    ) : AppCompatibilityStatus()
}
