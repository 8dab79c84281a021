/*
 * Package-created chat details; supplies only pkg and keeps the no-reactions default.
 */
package circlet.packages.api.chat

import circlet.client.api.packages.PackageVersionInfo
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class M2PackageCreatedDetails(override val pkg: PackageVersionInfo) : M2PackageContentDetails {}
