/*
 * Holds one warmup execution of a project as a serializable record: its VCS data, status, start
 * and optional finish times, IDE type, build, version and quality, compute task id, trigger,
 * configuration source and optional size data. Its arena id comes from the project id, so all
 * executions of one project share an arena.
 */
package circlet.rd.api.warmup

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable
import circlet.rd.api.IdeType
import circlet.rd.api.RdConfigurationSource
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
data class Rd_WarmupExec(
    override val id: String,
    val projectId: String,

    val vcsData: RdWarmupVcsData,

    val status: WarmupExecutionStatus,
    val startedAt: KotlinXDateTime,
    val finishedAt: KotlinXDateTime?,

    val ideType: IdeType,
    val ideBuild: String,
    val ideVersion: String,
    val ideQuality: String?,
    val computeTaskId: String,

    val trigger: WarmupExecutionTrigger,

    val configurationSource: RdConfigurationSource,

    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_3::class)
    val sizeData: RdWarmupSizeData?,

    override val archived: Boolean,
    override val temporaryId: String? = null

) : ARecord {

    /**
     * Computed on every read from projectId rather than stored, so it always follows the record's
     * project.
     */
    override val arenaId: String
        get() = id(RdWarmupExecArena, projectId)
}
