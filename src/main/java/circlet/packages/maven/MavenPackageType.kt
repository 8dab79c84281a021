/*
 * Maven package type marker, serializable for database and API. Its id defaults to "maven", and as
 * a data class it compares by id.
 */
package circlet.packages.maven

import circlet.client.api.packages.PackageType
import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@DbSerializable
@ApiSerializable
public data class MavenPackageType(override val id: String = "maven") : PackageType
