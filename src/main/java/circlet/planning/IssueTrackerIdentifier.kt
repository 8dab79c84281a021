/*
 * Lets a URL parameter name a tracker either by its id or as the default tracker of a given
 * project.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class IssueTrackerIdentifier {
    @HttpApiUrlParam.Var
    class Id(val id: String) : IssueTrackerIdentifier()

    @HttpApiUrlParam.Var
    class DefaultProjectTracker(val project: ProjectIdentifier) : IssueTrackerIdentifier()
}
