package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ProjectIdentifier
import circlet.client.api.apps.ApplicationIdentifier
import circlet.planning.ExternalIssues
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check

import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Client proxy for ExternalIssues: each call checks the feature flag, builds a JSON payload
// and sends it to the server through the decorator.
private class ExternalIssuesProxy(private val __decorator : ApiDecorator) : ExternalIssues {

    suspend override fun removeCommitLinks(
    issuePrefix: String,
    issueId: String,
    project: ProjectIdentifier,
    repository: String,
    commitIds: List<String>
    ) {
        // The feature-flag check runs inside the decorated call and before the payload is built,
        // so a disabled flag stops the request before anything is sent.
        __decorator.decorateApiCall {
            CommonIssueFlags.ExternalIssues.check(__service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                put("issuePrefix", issuePrefix)
                put("issueId", issueId)
                "project".putValue { value { project?.jsonify_ProjectIdentifier(this, __service.registry) } }
                put("repository", repository)
                "commitIds".putArray { commitIds.forEach { push(it) } }
            })
            // Service and method names must match the server's ExternalIssues endpoints exactly; a
            // rename on either side breaks the call.
            __service.makeCall("ExternalIssues", "removeCommitLinks", _payload, true)
        }
    }

    suspend override fun setDefaultTargetStatusForMergeRequestMerge(
    application: ApplicationIdentifier,
    project: ProjectIdentifier,
    issuePrefix: String,
    targetStatusForMergeRequestMerge: String?
    ) {
        __decorator.decorateApiCall {
            CommonIssueFlags.ExternalIssues.check(__service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "application".putValue { value { application?.jsonify_ApplicationIdentifier(this, __service.registry) } }
                "project".putValue { value { project?.jsonify_ProjectIdentifier(this, __service.registry) } }
                // issuePrefix goes in unchanged, and it is sent even when empty.
                put("issuePrefix", issuePrefix)
                // Only sent when a target status is given
                targetStatusForMergeRequestMerge?.let { put("targetStatusForMergeRequestMerge", it) }
            })
            __service.makeCall("ExternalIssues", "setDefaultTargetStatusForMergeRequestMerge", _payload, true)
        }
    }
}
