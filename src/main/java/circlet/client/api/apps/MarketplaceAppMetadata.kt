/*
 * Records the marketplace app ID and the last sent server URL, together with the connection and
 * uninstallation state that the ApplicationMetadata interface requires.
 */
package circlet.client.api.apps

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * Both uninstallation fields default to null and carry the ApplicationUninstalledPayload flag
 * annotation, so a value can be built from connection status alone.
 */
@ApiSerializable
data class MarketplaceAppMetadata(
    val marketplaceAppId: String,
    val lastSentServerUrl: String,
    override val connectionStatus: AppConnectionStatus,
    @ApiFlagAnnotation(Applications.Flags.ApplicationUninstalledPayload::class)
    override val uninstallationStatus: AppUninstallationStatus? = null,
    @ApiFlagAnnotation(Applications.Flags.ApplicationUninstalledPayload::class)
    override val uninstallationStartedAt: KotlinXDateTime? = null,
) : ApplicationMetadata
