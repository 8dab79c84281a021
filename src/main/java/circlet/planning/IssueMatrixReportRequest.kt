/*
 * Input for building an issue matrix report: the project, the row and column axis fields, and the
 * issue search expression that goes with the request.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import circlet.client.api.search.IssueSearchExpression
import circlet.platform.api.serialization.ApiSerializable
import platform.common.GeneratePublicJsonifyFunction
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
@GeneratePublicJsonifyFunction
class IssueMatrixReportRequest(
    val project: ProjectIdentifier,
    val rowField: IssueMatrixReportAxisInputField,
    val columnField: IssueMatrixReportAxisInputField,
    val issueSearchExpression: IssueSearchExpression
)
