/*
 * API to list package repositories and delete one by id, plus a deprecated flag group "packs" that
 * holds the Crates flag.
 */
package circlet.packages.api

import circlet.platform.api.Api
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

interface Packages : Api {
    suspend fun getRepositories(): List<PackageRepositoryRef>

    suspend fun deleteRepository(id: String)

    @Deprecated(message = "Use PackagesFlags instead")
    object Flags : ApiFlags("packs") {
        object Crates : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_1)
    }
}
