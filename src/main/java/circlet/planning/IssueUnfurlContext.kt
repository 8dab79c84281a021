/*
 * Identifies an issue to unfurl by its id and reports where the unfurl happens.
 */
package circlet.planning

import circlet.client.api.apps.ApplicationUnfurlContext
import circlet.client.api.metrics.UnfurlLocation
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc("Issue description")
data class IssueUnfurlContext(val issueId: String) : ApplicationUnfurlContext {
    /**
     * Always returns ISSUE, whatever the issueId.
     */
    override fun unfurlLocation(): UnfurlLocation = UnfurlLocation.ISSUE
}
