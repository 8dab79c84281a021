/*
 * Carries server-wide settings for clients, implementing IAppSettings: server version, routing,
 * frontend extensions, developer switches and API version flags. The Features constants are the
 * strings that the extension properties in AppSettingsKt look for in the features list.
 */
package circlet.client.api

import circlet.common.extensions.FrontendExtensionDescriptor
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.settings.ApiFlags
import circlet.platform.api.settings.IAppSettings
import circlet.platform.api.settings.VersionInfo

import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags
import platform.common.GeneratePublicJsonifyFunction

/**
 * Only the first six parameters are required; the deprecated URLs, features and versions default
 * to null.
 */
@ApiSerializable
@GeneratePublicJsonifyFunction
public class AppSettings(
    override val serverVersion: String,
    override val versionInfo: VersionInfo?,
    public val routing: RoutingSettings,
    override val frontendExtensions: Array<FrontendExtensionDescriptor>,
    override val devLogin: Boolean?,
    override val enableWebdriverTestIds: Boolean?,
    @property:Deprecated("Is not used anymore") public val visitedOrgsUrl : String? = null,
    @property:Deprecated("Is not used anymore") public val rememberMyOrgUrl: String? = null,
    @property:ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_2::class) public val features: List<String>? = null,
    override val versions: ApiFlags? = null
) : IAppSettings {
    /**
     * These must equal the entries in features exactly, since the checks use a case-sensitive
     * contains.
     */
    public object Features {
        public const val HOSTED: String = "Hosted"
        public const val INTERNAL: String = "Internal"
        public const val ON_PREM: String = "OnPremise"
    }
}
