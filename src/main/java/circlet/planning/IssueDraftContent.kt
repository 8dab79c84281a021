/*
 * Holds the editable content of an issue draft as one API-serializable record linked to IssueDraft
 * through ExtRecord. Related entities such as status, assignee, tags, checklists, sprints,
 * backlogs and parents are held as Ref values rather than embedded objects, while attachments are
 * embedded directly as AttachmentInfo.
 */
package circlet.planning

import circlet.client.api.AttachmentInfo
import circlet.client.api.Documents
import circlet.client.api.IssueStatus
import circlet.client.api.TD_MemberProfile
import circlet.client.api.richText.RtContent
import circlet.platform.api.ExtRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Fields carrying ApiFlagAnnotation are tied to the named flag. Backlogs and rtDescription may be
 * null, and isUsingEntityAttachments, rtDescription and temporaryId have defaults, so callers may
 * omit them.
 */
@ApiSerializable
data class IssueDraftContent(
    override val id: String,
    override val arenaId: String,
    val description: String?,
    val status: Ref<IssueStatus>,
    val assignee: Ref<TD_MemberProfile>?,
    val dueDate: KotlinXDate?,
    val tags: List<Ref<PlanningTag>>,
    val checklists: List<Ref<Checklist>>,
    val sprints: List<Ref<SprintRecord>>,
    @ApiFlagAnnotation(Issues.Flags.BacklogDraftEdit::class)
    val backlogs: List<Ref<BoardBacklog>>?,
    val parents: List<Ref<Issue>>,
    val subItemsList: Ref<Checklist>,
    val attachments: List<AttachmentInfo>,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_1::class)
    @NotHttpApi
    val isUsingEntityAttachments: Boolean? = false,
    @ApiFlagAnnotation(Documents.Flags.RtContentCompatData::class)
    val rtDescription: RtContent? = null,
    override val archived: Boolean,
    override val temporaryId: String? = null,
) : ExtRecord<IssueDraft> {
}
