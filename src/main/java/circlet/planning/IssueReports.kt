/*
 * Declares the report API for issues within one project. Two calls build a matrix report: one
 * returns the axis fields, and the other counts issues that match a search expression over a
 * chosen row field and column field. Two time-tracking calls sit behind a feature flag and need
 * both ViewIssues and ViewSpentTime rights. One of them returns issue references in batches, and
 * the other returns summary info for an expression.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import circlet.client.api.search.IssueSearchExpression
import circlet.common.permissions.ViewIssues
import circlet.common.permissions.ViewSpentTime
import circlet.platform.api.Api
import circlet.platform.api.Ref
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlagAnnotation
import runtime.batch.Batch
import runtime.batch.BatchInfo

public interface IssueReports : Api {
    @Rights(rights = [ViewIssues::class])
    public suspend fun issueMatrixReportFields(project: ProjectIdentifier): List<IssueMatrixReportAxisField>

    @Rights(rights = [ViewIssues::class])
    public suspend fun issueMatrixReport(
        project: ProjectIdentifier,
        rowField: IssueMatrixReportAxisInputField,
        columnField: IssueMatrixReportAxisInputField,
        expression: IssueSearchExpression
    ): IssueMatrixReport

    /**
     * Results are paged: BatchInfo selects the slice, and the Batch holds references, not full
     * items.
     */
    @Rights(rights = [ViewIssues::class, ViewSpentTime::class])
    @ApiFlagAnnotation(cls = Issues.Flags.TimeTrackingReport::class)
    public suspend fun timeTracking(
        batchInfo: BatchInfo,
        project: ProjectIdentifier,
        state: IssueTimeTrackingReportState
    ): Batch<Ref<TimeTrackingItem>>

    @Rights(rights = [ViewIssues::class, ViewSpentTime::class])
    @ApiFlagAnnotation(cls = Issues.Flags.TimeTrackingReport::class)
    suspend fun timeTrackingInfo(
        project: ProjectIdentifier,
        expression: IssueSearchExpression
    ): TimeTrackingReportInfo
}
