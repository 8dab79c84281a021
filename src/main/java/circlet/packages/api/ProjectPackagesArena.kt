/*
 * Declares the non-single arena of package records nested under ProjectArena, with helpers that
 * turn a project id into an arena id and back.
 */
package circlet.packages.api

import circlet.client.api.ProjectArena
import circlet.platform.api.ExtArena
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.recordIdFromExtArenaId

public object ProjectPackagesArena : ExtArena<ProjectPackagesRecord> {
    override val prefix: String
        get() = "prj-pkgs-"

    override val single: kotlin.Boolean
        get() = false

    override val parent: ProjectArena
        get() = ProjectArena

    public fun arenaId(projectId: String): String = arenaIdForExtRecord(projectId)
    public fun projectId(arenaId: String): String = recordIdFromExtArenaId(arenaId, this)
}
