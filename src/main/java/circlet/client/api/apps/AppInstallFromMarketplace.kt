/*
 * Serializable AppInstallInfo variant naming a marketplace app by id, with an optional state
 * string.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class AppInstallFromMarketplace(
    val marketplaceAppId: String,
    val state: String?
) : AppInstallInfo
