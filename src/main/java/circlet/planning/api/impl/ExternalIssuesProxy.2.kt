package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ProjectIdentifier
import circlet.client.api.apps.ApplicationIdentifier
import circlet.planning.CreateExternalIssueProjectResult
import circlet.planning.ExternalIssueTrackerProjectIn
import circlet.planning.ExternalIssues
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check

import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

internal class ExternalIssuesProxy(private val __decorator : ApiDecorator) : ExternalIssues {


    /**
     * Each call first runs check on the ExternalIssues feature flag, so nothing is sent while that
     * flag fails.
     */
    override suspend fun attachIssueTrackerToSpaceProject(application: ApplicationIdentifier, project: ProjectIdentifier, externalIssuePrefixes: List<String>?): Unit {
        return __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "application".putValue {
                    value {
                        // The parameter is non-nullable, so this guard always passes and the value
                        // is always written.
                        if (application != null) {
                            jsonify_ApplicationIdentifier(application, this, __service.registry)
                        }
                    }
                }
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                // A null prefix list leaves the key out of the payload, while an empty list sends
                // an empty array, so the two cases stay distinct on the wire.
                externalIssuePrefixes?.let {
                    "externalIssuePrefixes".putArray {
                        it.forEach { prefix -> push(prefix) }
                    }
                }
            })
            __service.makeCall("ExternalIssues", "attachIssueTrackerToSpaceProject", _payload, true)
        }
    }

    override suspend fun connectExternalIssueTrackerProjects(projects: List<ExternalIssueTrackerProjectIn>): List<CreateExternalIssueProjectResult> {
        return __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projects".putArray {
                    // Projects are pushed in list order; an empty list sends an empty array.
                    projects.forEach {
                        pushValue {
                            value {
                                jsonify_ExternalIssueTrackerProjectIn(it, this, __service.registry)
                            }
                        }
                    }
                }
            })
            // makeCallNotNull expects a non-null result, which the closure parser turns into one
            // result per submitted project.
            __service.makeCallNotNull("ExternalIssues", "connectExternalIssueTrackerProjects", _payload, true, parser = ExternalIssuesProxyConnectExternalIssueTrackerProjectsResultClosure1x1())
        }
    }
}
