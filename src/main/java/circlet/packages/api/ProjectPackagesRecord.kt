/*
 * An ext record of PR_Project that lists refs to the project's package repositories; it is
 * serializable, archived is always false and temporaryId is always null.
 */
package circlet.packages.api

import circlet.client.api.PR_Project
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class ProjectPackagesRecord(
    override val id: String,
    override val arenaId: String,
    public val packages: List<Ref<ProjectPackageRepository>>
) : ExtRecord<PR_Project> {
    override val archived: Boolean
        get() = false
    override val temporaryId: String?
        get() = null
}
