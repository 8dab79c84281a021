/*
 * Declares the non-single arena of connection records nested under ProjectPackageRepositoryArena,
 * with two helpers that map a repository id to an arena id and back.
 */
package circlet.packages.api

import circlet.client.api.packages.ProjectPackageRepositoryArena
import circlet.platform.api.ExtArena
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.recordIdFromExtArenaId

object ProjectPackageRepositoryConnectionsArena : ExtArena<ProjectPackageRepositoryConnectionsRecord> {
    /**
     * This prefix differs from the one ProjectPackagesArena uses.
     */
    override val prefix: String
            get() = "prj-pkg-ext-m-"

    override val single: kotlin.Boolean
        get() = false

    override val parent: ProjectPackageRepositoryArena
        get() = ProjectPackageRepositoryArena

    public fun arenaId(repositoryId: String) : String = arenaIdForExtRecord(repositoryId)
    public fun repositoryId(arenaId: String) : String = recordIdFromExtArenaId(arenaId, this)
}
