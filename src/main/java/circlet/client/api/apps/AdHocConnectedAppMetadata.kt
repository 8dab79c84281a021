/*
 * Serializable application metadata recording the last server URL sent to an ad hoc connected app,
 * with optional connection and uninstallation state from ApplicationMetadata.
 */
package circlet.client.api.apps

import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * Every override defaults to null, so only the nullable lastSentServerUrl must be passed; both
 * uninstallation fields are flag-annotated.
 */
@ApiSerializable
data class AdHocConnectedAppMetadata(
    val lastSentServerUrl: String?,
    override val connectionStatus: AppConnectionStatus? = null,
    @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationUninstalledPayload::class)
    override val uninstallationStatus: AppUninstallationStatus? = null,
    @property:ApiFlagAnnotation(cls = Applications.Flags.ApplicationUninstalledPayload::class)
    override val uninstallationStartedAt: KotlinXDateTime? = null,
) : ApplicationMetadata
