package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ProjectFeaturesRecord(
    override val id: String,
    @NotHttpApi val projectId: String,
    val features: List<ProjectFeatureState>?,
    override val arenaId: String = projectExtensionArenaId(ProjectFeaturesArena, projectId)
) : ExtRecord<PR_Project> {
    /**
     * These records are never temporary and never archived.
     */
    override val temporaryId: String? get() = null

    override val archived: Boolean get() = false
}
