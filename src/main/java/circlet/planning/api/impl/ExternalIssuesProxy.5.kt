package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.IssueStatus
import circlet.planning.ExternalIssues
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check

import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Client-side proxy for ExternalIssues: every call first checks the ExternalIssues flag,
// then builds its JSON request payload and sends it through the API decorator.
internal class ExternalIssuesProxy(private val __decorator: ApiDecorator) : ExternalIssues {
    /**
     * Result is a nested list; the parser closure decodes each inner list of status refs.
     */
    override suspend fun getExternalIssueStatuses(externalIssueTrackerProjectIds: List<String>) : List<List<circlet.platform.api.Ref<circlet.client.api.IssueStatus>>> {
        return __decorator.decorateApiCall() {
            // The flag check runs inside decorateApiCall before the payload is built, so a
            // disabled feature fails without sending a request.
            CommonIssueFlags.ExternalIssues.check(get__service())
            // The method and service names are passed as plain strings, so renaming either side
            // breaks the call without a compile error.
            get__service().makeCallNotNull<List<List<Ref<IssueStatus>>>>("ExternalIssues", "getExternalIssueStatuses", JsonObjectWrapper(jsonObjectNode {
                "externalIssueTrackerProjectIds".putArray {
                    // Ids are pushed in list order; an empty list sends an empty array.
                    for (projectId in externalIssueTrackerProjectIds) {
                        push(projectId)
                    }

                }

            }), true, parser = ExternalIssuesProxyGetExternalIssueStatusesResultClosure1x1())
        }
    }
    override suspend fun getExternalIssueTrackerProjects(application: circlet.client.api.apps.ApplicationIdentifier) : List<circlet.planning.ExternalIssueTrackerProjectApi> {
        return __decorator.decorateApiCall() {
            CommonIssueFlags.ExternalIssues.check(get__service())
            get__service().makeCallNotNull<List<circlet.planning.ExternalIssueTrackerProjectApi>>("ExternalIssues", "getExternalIssueTrackerProjects", JsonObjectWrapper(jsonObjectNode {
                "application".putValue {
                    value {
                        // The parameter type is non-null, so this branch always runs and the value
                        // is always written.
                        if (application != null) {
                            jsonify_ApplicationIdentifier(application, this, get__service().registry)
                        }
                    }

                }

            }), true, parser = ExternalIssuesProxyGetExternalIssueTrackerProjectsResultClosure1x1())
        }
    }
}
