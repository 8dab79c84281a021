/*
 * HTTP API on the time-tracking resource for work items: create, update, delete and query items
 * for a subject, plus project settings and timer controls. The item endpoints have Rest paths
 * under items, rights classes and the TimeTracking flag. The settings and timer methods carry no
 * Rest annotation.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.common.permissions.AdminProject
import circlet.common.permissions.EditIssues
import circlet.common.permissions.EditOthersSpentTime
import circlet.common.permissions.EditOwnSpentTime
import circlet.common.permissions.ViewSpentTime
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlagAnnotation
import runtime.batch.Batch
import runtime.batch.BatchInfo

@HttpApi(resource = "time-tracking")
interface TimeTracking : Api {
    /**
     * Needs a subject, a user, a date and a duration in minutes that is greater than 0; returns a
     * nullable reference to the new item.
     */
    @Rest.Create(path = "items")
    @HttpApiDoc("Create work item.")
    @ApiFlagAnnotation(cls = Issues.Flags.TimeTracking::class)
    @Rights(EditIssues::class, EditOwnSpentTime::class, EditOthersSpentTime::class)
    suspend fun create(
        subject: TimeTrackingSubjectIdentifier,
        userId: ProfileIdentifier,
        date: KotlinXDate,
        @HttpApiDoc("Work item duration in minutes, should be greater than 0")
        duration: Int,
        description: String?
    ): Ref<TimeTrackingItem>?

    @Rest.Update(path = "items/{itemId}")
    @HttpApiDoc("Update a single work item.")
    @Rights(EditOwnSpentTime::class, EditOthersSpentTime::class)
    suspend fun updateTimeTrackingItem(
        itemId: String,
        @ApiFlagAnnotation(cls = Issues.Flags.TimeTracking::class)
        userId: ProfileIdentifier?,
        @ApiFlagAnnotation(cls = Issues.Flags.TimeTracking::class)
        date: KotlinXDate?,
        @HttpApiDoc("Work item duration in minutes")
        @ApiFlagAnnotation(cls = Issues.Flags.TimeTracking::class)
        duration: Int?,
        description: String?
    )

    /**
     * The TimeTracking flag is placed on the itemId parameter here, not on the method.
     */
    @Rest.Delete(path = "items/{itemId}")
    @HttpApiDoc("Delete single work item")
    @Rights(EditOwnSpentTime::class, EditOthersSpentTime::class)
    suspend fun deleteTimeTrackingItem(@ApiFlagAnnotation(cls = Issues.Flags.TimeTracking::class) itemId: String)

    /**
     * Pages through a subject's items using BatchInfo; the returned batch may be null.
     */
    @Rest.Query(path = "items")
    @HttpApiDoc("Get items for subject")
    @Rights(ViewSpentTime::class)
    @ApiFlagAnnotation(cls = Issues.Flags.TimeTracking::class)
    suspend fun getItems(subject: TimeTrackingSubjectIdentifier, batchInfo: BatchInfo): Batch<Ref<TimeTrackingItem>>?

    @Rights(AdminProject::class)
    suspend fun updateTimeTrackingSettings(
        projectId: ProjectIdentifier,
        enable: Boolean? = null,
        hoursInDay: Int? = null,
        daysInWeek: Int? = null,
        format: DurationTextFormat? = null
    )

    /**
     * The subject is passed as a type plus a string id, and an existing item may be named by its
     * id; returns the subject being timed.
     */
    suspend fun startTimer(
        subjectType: TimeTrackingSubjectType,
        subject: String,
        existingItemId: String?
    ): TimeTrackingSubject

    /**
     * The optional amend input defaults to null and is marked with the EasyTimeTracking flag
     * rather than TimeTracking.
     */
    suspend fun stopTimer(
        @ApiFlagAnnotation(Issues.Flags.EasyTimeTracking::class)
        itemAmendInput: TimeTrackingItemAmendInput? = null
    )

    /**
     * This call and the next take only an issue identifier, not a generic subject.
     */
    suspend fun stopAndResumePausedTimer(issueId: IssueIdentifier)

    suspend fun stopPausedTimer(issueId: IssueIdentifier)
}
