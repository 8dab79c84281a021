/*
 * Package-deleted chat details, shaped like the created one: pkg plus no reactions.
 */
package circlet.packages.api.chat

import circlet.client.api.packages.PackageVersionInfo
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class M2PackageDeletedDetails(override val pkg: PackageVersionInfo) : M2PackageContentDetails {}
