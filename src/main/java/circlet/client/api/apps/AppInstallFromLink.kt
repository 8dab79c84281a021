/*
 * Serializable AppInstallInfo variant holding only the AppPreset to install from.
 */
package circlet.client.api.apps

import circlet.client.api.AppPreset
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class AppInstallFromLink(
    val appPreset: AppPreset
) : AppInstallInfo
