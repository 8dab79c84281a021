/*
 * Chat item details that carry a package version, with reactions disallowed unless an
 * implementation overrides canAddReaction.
 */
package circlet.packages.api.chat

import circlet.client.api.M2ItemContentDetails
import circlet.client.api.packages.PackageVersionInfo
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface M2PackageContentDetails : M2ItemContentDetails {
    val pkg: PackageVersionInfo
    override fun canAddReaction(): Boolean = false
}
