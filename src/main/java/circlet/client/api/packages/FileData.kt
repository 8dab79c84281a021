/*
 * Package entry for one file or directory, with its path and kind, and a creation time and size
 * that default to zero.
 */
package circlet.client.api.packages

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FileData(
    override val type: PackageType,
    override val repository: String,
    override val name: String,
    val path: String,
    val fileType: FileDataType,
    val created: Long = 0L,
    val size: Long = 0L
) : Package
