/*
 * Custom-field entity type identifier naming an issue tracker, API-serializable and marked as an
 * HTTP URL variable.
 */
package circlet.planning

import circlet.client.api.fields.CFEntityTypeIdentifier
import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.serialization.ApiSerializable

@HttpApiUrlParam.Var
@ApiSerializable
class CFIssueTrackerEntityType(val issueTracker: IssueTrackerIdentifier) : CFEntityTypeIdentifier()
