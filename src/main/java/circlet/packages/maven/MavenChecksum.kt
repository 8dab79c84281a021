package circlet.packages.maven

import circlet.packages.api.files.FileChecksum
import circlet.platform.api.serialization.ApiSerializable

/**
 * A checksum of a Maven file, e.g. algorithm "sha1" with its hex value.
 */
@ApiSerializable
data class MavenChecksum(override val algorithm: String, override val value: String) : FileChecksum
