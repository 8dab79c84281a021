package circlet.client.api

import circlet.common.permissions.ProjectFeature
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

/** The features switched on in the project: each feature counts as on unless its state says it is off. */
val ProjectFeaturesRecord.allEnabledFeatures: Set<ProjectFeature>
    get() = ProjectFeature.entries.filter { feature -> features?.firstOrNull { it.feature == feature }?.enabled != false }.toSet()
