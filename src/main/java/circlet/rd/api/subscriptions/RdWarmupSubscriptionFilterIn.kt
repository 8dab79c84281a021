/*
 * Input-side warm-up subscription filter; here the project is a required String, while repository
 * name and branch specs stay optional.
 */
package circlet.rd.api.subscriptions

import circlet.client.api.SubscriptionFilterIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class RdWarmupSubscriptionFilterIn(
    val project: String,
    val repositoryName: String?,
    val branchSpec: List<String>?
) : SubscriptionFilterIn
