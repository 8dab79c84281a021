/*
 * Sealed hierarchy of serializable issue events, each carrying a project reference and an issue
 * id, with subclasses adding move or creation data.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class IssueEvent(val project: Ref<PR_Project>, val issueId: String) {

    @ApiSerializable
    class MoveIssueEvent(project: Ref<PR_Project>, issueId: String, val newProject: Ref<PR_Project>, val number: Int) :
        IssueEvent(project, issueId)

    /**
     * NewIssueEvent takes its issueId from the issue reference's id, so the two cannot differ.
     */
    @ApiSerializable
    class NewIssueEvent(project: Ref<PR_Project>, val issue: Ref<Issue>) : IssueEvent(project, issue.id)
}
