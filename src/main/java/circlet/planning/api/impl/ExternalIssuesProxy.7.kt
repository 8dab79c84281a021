package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.planning.ExternalIssueStatusIn
import circlet.planning.ExternalIssues
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Suspending calls that mark external issues as deleted and that provide external issue
// statuses, each checked against the ExternalIssues flag and sent through the API decorator
// as a JSON payload.
internal
class ExternalIssuesProxy(private val __decorator: ApiDecorator): ExternalIssues {

    /**
     * The ExternalIssues flag check runs inside decorateApiCall and before the payload is built,
     * so a disabled flag stops the call before anything is sent.
     */
    override suspend fun markExternalIssuesAsDeleted(issuePrefix: String, issueIds: List<String>): Unit { return __decorator.decorateApiCall { check(CommonIssueFlags.ExternalIssues, this.__service); 
// An empty issueIds list is still sent, as an empty array.
val payload = jsonObjectNode {
put("issuePrefix", issuePrefix)
"issueIds".putArray                         { issueIds.forEach { push(it) } } } // close

// hasVoidResult = true because the method returns Unit and there is no response body to parse.
this.__service.makeCall("ExternalIssues", "markExternalIssuesAsDeleted", JsonObjectWrapper(payload), hasVoidResult = true) }
        }

    override suspend fun provideExternalIssueStatuses(issuePrefix: String, statuses: List<ExternalIssueStatusIn>): Unit { return __decorator.decorateApiCall { check(CommonIssueFlags.ExternalIssues, this.__service); 
val payload = jsonObjectNode {
put("issuePrefix", issuePrefix)
"statuses".putArray                         { statuses.forEach { pushValue { value { jsonify_ExternalIssueStatusIn(it, this, this@ExternalIssuesProxy.__service.registry) } } } } } // close

this.__service.makeCall("ExternalIssues", "provideExternalIssueStatuses", JsonObjectWrapper(payload), hasVoidResult = true) }
        }
}
