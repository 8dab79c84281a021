/*
 * Serializable extension record holding a project's feature usage list, which may be null;
 * projectId is kept out of the HTTP API.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

/**
 * arenaId defaults to one derived from ProjectFeaturesUsageArena and the project id.
 */
@ApiSerializable
class ProjectFeaturesUsageRecord(
    override val id: String,
    @NotHttpApi val projectId: String,
    val featuresUsage: List<ProjectFeatureUsage>?,
    override val arenaId: String = projectExtensionArenaId(ProjectFeaturesUsageArena, projectId)
) : ExtRecord<PR_Project> {
    /**
     * Both getters return constants: no temporary id, and the record is never archived.
     */
    override val temporaryId: String? get() = null

    override val archived: Boolean get() = false
}
