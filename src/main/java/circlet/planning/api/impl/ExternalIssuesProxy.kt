package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.planning.ExternalIssues
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Forwards calls for linking external issues to code reviews and commits through the API service.
@Suppress("ClassName", "RedundantSuspendModifier")
internal class ExternalIssuesProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : ExternalIssues {
    init {
        // This registers a version under the same "ExternalIssues" name that both makeCall
        // invocations use.
        __service.registerVersion("ExternalIssues", "84bdbd988c05aff3aecd344c1b0f707b55850411")
    }

    override suspend fun addCodeReviewLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        codeReviewIds: List<ReviewIdentifier>
    ): Unit = __decorator.decorateApiCall {
        // The feature flag is checked first, so a disabled feature stops the call before any
        // payload is built or sent.
        CommonIssueFlags.ExternalIssues.check(__service)

        val __result_ = jsonObjectNode {
            put("issuePrefix", issuePrefix)
            put("issueId", issueId)
            putValue("project") {
                value {
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
            }
            // Review ids are written in list order, each through the type registry. An empty list
            // still sends an empty array.
            putArray("codeReviewIds") {
                codeReviewIds.forEach {
                    pushValue {
                        value {
                            jsonify_ReviewIdentifier(it, this, __service.registry)
                        }
                    }
                }
            }
        }

        // The built node is wrapped so makeCall receives it as a JsonObject payload.
        val __payload_: JsonObject = JsonObjectWrapper(__result_)
        __service.makeCall(
            "ExternalIssues", "addCodeReviewLinks", __payload_, true
        )
    }

    override suspend fun addCommitLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        repository: String,
        commitIds: List<String>
    ): Unit = __decorator.decorateApiCall {
        CommonIssueFlags.ExternalIssues.check(__service)

        val __result_ = jsonObjectNode {
            put("issuePrefix", issuePrefix)
            put("issueId", issueId)
            putValue("project") {
                value {
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
            }
            // The repository name is sent as a raw string next to the project, so the commit ids
            // are read against that repository.
            put("repository", repository)
            putArray("commitIds") {
                commitIds.forEach {
                    // Commit ids are pushed as plain strings in list order, unlike review ids,
                    // which need registry-based serialization.
                    push(it)
                }
            }
        }

        val __payload_: JsonObject = JsonObjectWrapper(__result_)
        __service.makeCall(
            "ExternalIssues", "addCommitLinks", __payload_, true
        )
    }

}
