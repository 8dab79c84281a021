/*
 * Suspending API call that lists the Nexus staging profiles reachable through a remote repository
 * connection.
 */
package circlet.packages.maven

import circlet.client.api.packages.PackageRepositoryConnection
import circlet.platform.api.Api

interface MavenPackages : Api {
    suspend fun fetchNexusProfiles(connection: PackageRepositoryConnection.Remote): List<NexusStagingProfile>
}
