/*
 * Serializable AppInstallInfo variant holding an AppPreset, shaped like AppInstallFromLink.
 */
package circlet.client.api.apps

import circlet.client.api.AppPreset
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class AppInstallManualEntry(
    val appPreset: AppPreset
) : AppInstallInfo
