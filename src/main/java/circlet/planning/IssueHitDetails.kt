/*
 * Deprecated search hit detail that references both an issue and its content, whereas
 * IssueEntityHitDetails holds only the issue.
 */
package circlet.planning

import circlet.client.api.EntityHitDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Use IssueEntityHitDetails instead")
class IssueHitDetails(
    val issueRef: Ref<Issue>,
    val contentRef: Ref<IssueContent>,
) : EntityHitDetails
