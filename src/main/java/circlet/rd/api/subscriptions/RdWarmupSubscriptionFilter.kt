/*
 * Filter kept for a warm-up subscription; project, repository name and branch specs are all
 * nullable, so any of them may be absent.
 */
package circlet.rd.api.subscriptions

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilter
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class RdWarmupSubscriptionFilter(
    val project: Ref<PR_Project>?,
    val repositoryName: String?,
    val branchSpec: List<String>?
) : SubscriptionFilter
