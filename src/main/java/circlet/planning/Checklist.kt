/*
 * Defines the checklist record, which carries an optional project, issue, issue draft or owner,
 * plus cached item counts. Its arena id is computed at construction from the first of these that
 * is set.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.ARecord
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * The arenaId default tries project ref, then projectId, then issue, issueDraft and owner. If all
 * are null, construction throws IllegalStateException unless arenaId is passed explicitly.
 */
@ApiSerializable
data class Checklist(
    override val id: String,
    override val archived: Boolean,

    @Deprecated("left for compatibility with legacy iOS clients")
    val projectId: String?,

    val project: Ref<PR_Project>?,

    val issue: Ref<Issue>?,

    @NotHttpApi
    @ApiFlagAnnotation(Issues.Flags.IssueDraftsV2::class)
    val issueDraft: Ref<IssueDraft>?,

    val owner: Ref<TD_MemberProfile>?,
    val name: String,
    val root: Ref<PlanItem>?,
    val rootTag: Ref<PlanningTag>?,
    val description: String?,
    val totalItemsCount: Int,
    val doneItemsCount: Int,
    val updatedTime: KDateTime?,

    override val arenaId: String = id(
        arena = ChecklistArena,
        key = project?.id ?: projectId
        ?: issue?.id ?: issueDraft?.id
        ?: owner?.id
        ?: error("either project or owner or issue or issue draft must be not-null")
    )
) : ARecord {
    /**
     * Checklists have no temporary id, so this getter always returns null.
     */
    override val temporaryId: String? get() = null
}
