package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.planning.ExternalIssueDataIn
import circlet.planning.ExternalIssues
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import runtime.json.jsonObject

// Client proxy for the ExternalIssues API: each method checks the external issues flag
// and sends its arguments as a JSON payload through the decorator.
internal class ExternalIssuesProxy(
    private val __decorator: ApiDecorator,
    val __service: ApiService
) : ExternalIssues {
    override suspend fun provideExternalIssuesData(issuePrefix: String, issues: List<ExternalIssueDataIn>): Unit {
        __decorator.decorateApiCall {
            // The flag check runs before any JSON is built or sent, so a disabled feature fails
            // without a request leaving the client.
            check(CommonIssueFlags.ExternalIssues, __service)
            val __data_in = jsonObject {
                put("issuePrefix", issuePrefix)
                putArray("issues") {
                    // The array keeps the order of the input list; an empty list still sends an
                    // empty "issues" array.
                    for (__it in issues) {
                        pushValue {
                            value {
                                jsonify_ExternalIssueDataIn(__it, this, __service.registry)
                            }
                        }
                    }
                }
            }
            // The call is named by service and method strings, which must match the server-side
            // names exactly.
            __service.makeCall("ExternalIssues", "provideExternalIssuesData", __data_in, true)
            // The call's result is not read; the method only completes or throws.
            return@decorateApiCall
        }
    }

    override suspend fun removeCodeReviewLinks(
        issuePrefix: String,
        issueId: String,
        project: ProjectIdentifier,
        codeReviewIds: List<ReviewIdentifier>
    ): Unit {
        __decorator.decorateApiCall {
            check(CommonIssueFlags.ExternalIssues, __service)
            val __data_in = jsonObject {
                put("issuePrefix", issuePrefix)
                put("issueId", issueId)
                // The project is nested as its own JSON value through the registry rather than
                // sent as a plain string.
                putValue("project") {
                    value {
                        jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                // Review ids are sent in list order; duplicates are passed through unchanged.
                putArray("codeReviewIds") {
                    for (__it in codeReviewIds) {
                        pushValue {
                            value {
                                jsonify_ReviewIdentifier(__it, this, __service.registry)
                            }
                        }
                    }
                }
            }
            __service.makeCall("ExternalIssues", "removeCodeReviewLinks", __data_in, true)
            return@decorateApiCall
        }
    }

}
