/*
 * Serializable inline unfurl payload holding only an issue status reference; as a plain class, its
 * instances compare by identity.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class UnfurlDetailsIssueStatus(
    val status: Ref<IssueStatus>
) : InlineUnfurlDetails {
}
