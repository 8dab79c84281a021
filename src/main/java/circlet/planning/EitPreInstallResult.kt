/*
 * Models the possible results of a pre-install step for an app: installed silently, already
 * installed, marketplace disabled, or parameters that need review before installing.
 */
package circlet.planning

import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class EitPreInstallResult {
    @ApiSerializable
    class InstalledSilently(val installedApp: Ref<ES_App>) : EitPreInstallResult()
    @ApiSerializable
    object MarketplaceDisabled : EitPreInstallResult()
    @ApiSerializable
    class AlreadyInstalled(val alreadyInstalledApp: Ref<ES_App>) : EitPreInstallResult()
    /**
     * Carries the app and tracker details to be reviewed; the marketplace app ID and endpoint URL
     * may be null.
     */
    @ApiSerializable
    class RequiresParameterReview(
        val marketplaceAppId: String?,
        val appName: String,
        val endpointUrl: String?,
        val trackerName: String,
        val trackerHost: String,
        val canCreateIssues: Boolean,
        val state: String,
        val appIconUrl: String
    ) : EitPreInstallResult()
}
