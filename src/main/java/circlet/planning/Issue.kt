/*
 * Holds one planning issue as an API-serializable record with references to its project, tracker,
 * status, assignee, tags and source message, plus counters and deletion data. By default, arenaId
 * is built by id() from IssueArena and the project ref's id, so it follows projectRef unless
 * passed explicitly.
 */
package circlet.planning

import circlet.client.api.CPrincipal
import circlet.client.api.ChannelItemRecord
import circlet.client.api.ExternalEntityInfoRecord
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fields.AExtendedEntityRecord
import circlet.platform.api.ADuration
import circlet.platform.api.KDateTime
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Fields marked NotHttpApi stay on the record but are annotated as outside the HTTP API, and
 * projectId is deprecated alongside projectRef.
 */
@ApiSerializable
data class Issue(
    override val id: String,
    override val archived: Boolean,
    @Deprecated("Delete after 10/2022")
    val projectId: String?,
    val projectRef: Ref<PR_Project>,
    val trackerRef: Ref<IssueTracker>?,
    val number: Int,
    val createdBy: CPrincipal,
    val creationTime: KDateTime,
    val assignee: Ref<TD_MemberProfile>?,
    val status: Ref<IssueStatus>,
    val dueDate: KotlinXDate?,
    val externalEntityInfo: Ref<ExternalEntityInfoRecord>?,
    val tags: List<Ref<PlanningTag>>,
    val title: String,
    val attachmentsCount: Int?,
    val subItemsCount: Int?,
    val doneSubItemsCount: Int?,
    @NotHttpApi
    val deploymentsCount: Int?,
    val commentsCount: Int?,
    override val arenaId: String = id(IssueArena, projectRef.id),
    val deletedBy: CPrincipal?,
    val deletedTime: KotlinXDateTime?,
    @NotHttpApi
    val spentTime: ADuration?,
    @NotHttpApi
    @Deprecated("Use extension IssueFromMessage")
    val messageOrigin: Ref<ChannelItemRecord>?,
    @NotHttpApi
    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
    val isUsingEntityAttachments: Boolean? = false
) : AExtendedEntityRecord, IssueRecord {
    /**
     * Custom-field scope is keyed by the tracker id, so an issue with a null trackerRef makes this
     * getter throw via error(), naming the issue and project ids.
     */
    override val scope: ExtendedTypeScope.Container
        get() = ExtendedTypeScope.Container(trackerRef?.id ?: error("No trackerRef in issue $id of project ${projectRef.id}"))
    /**
     * This record reports no temporary id.
     */
    override val temporaryId: String?
        get() = null
}
