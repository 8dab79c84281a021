/*
 * Carries a chat contact's extra tag as an immutable value: two required text fields plus optional
 * issue and review details, each defaulting to null. Apart from issueStatus, every optional field
 * is marked with an ApiFlagAnnotation naming either the IssueContactV3 or the ReviewContactV3
 * flag, which splits them into an issue group and a review group.
 */
package circlet.client.api.chat

import circlet.client.api.CPrincipal
import circlet.client.api.M2
import circlet.client.api.ProjectKey
import circlet.platform.api.Ref
import platform.common.ApiFlagAnnotation

/**
 * Only primary and secondary must be supplied, so a caller can fill just the group that applies
 * and leave the rest null. As a data class it compares by all field values, and copy can change
 * single fields. Thread references are held as Ref values, not as records.
 */
data class ContactExtraTag public constructor(
    val primary: String,
    val secondary: String,
    public val issueStatus: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val issueStatusColor: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val issueStatusId: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val issueNumber: Int? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val issueTitle: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val projectKey: ProjectKey? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val projectName: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val projectId: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.IssueContactV3::class)
    public val assignee: CPrincipal? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val contactThreads: Ref<ThreadContactsRecord>? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val basicContactThreads: List<Ref<BasicThreadContactsRecord>>? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val reviewState: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val mergeRequestBranchMerged: Boolean? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val isMergeRequest: Boolean? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val reviewNumber: Int? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val reviewParticipantRole: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val reviewerState: String? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val reviewTheirTurn: Boolean? = null,
    @ApiFlagAnnotation(cls = M2.Flags.ReviewContactV3::class)
    public val targetMergeRequestBranchHead: String? = null
)
