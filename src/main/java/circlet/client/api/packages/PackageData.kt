/*
 * Package summary giving its version count, last update value and latest version string, alongside
 * type, repository and name.
 */
package circlet.client.api.packages

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PackageData(
    override val type: PackageType,
    override val repository: String,
    override val name: String,
    val versions: Long,
    val updated: Long,
    val lastVersion: String
) : Package
