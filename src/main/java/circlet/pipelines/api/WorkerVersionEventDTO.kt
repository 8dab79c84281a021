/*
 * Describes one worker version history event; appliedBy and reason default to null.
 */
package circlet.pipelines.api

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref

import platform.common.ApiFlagAnnotation

/**
 * reason carries the same API flag as the reason parameter of lockVersion.
 */
data class WorkerVersionEventDTO(
    val version: String,
    val appliedAt: Long,
    val type: WorkerHistoryEventType,
    val appliedBy: Ref<TD_MemberProfile>? = null,
    @ApiFlagAnnotation(WorkerFlags.ReasonForVersionLocking::class)
    val reason: String? = null
)
