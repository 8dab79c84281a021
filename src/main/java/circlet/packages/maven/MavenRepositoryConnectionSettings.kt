/*
 * Declares Maven connection settings for a package repository that can be stored in the database
 * and sent over the API, with an optional Nexus staging profile that defaults to null.
 */
package circlet.packages.maven

import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@DbSerializable
@ApiSerializable
data class MavenRepositoryConnectionSettings(
    var nexusStagingProfile: NexusStagingProfile? = null
) : PackageRepositoryConnectionSettings()
