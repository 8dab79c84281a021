/*
 * Input form of the packages subscription filter, naming the project and repository by plain
 * strings instead of refs.
 */
package circlet.packages.api

import circlet.client.api.SubscriptionFilterIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class PackagesSubscriptionFilterIn(
    val project: String?,
    val repository: String?,
    val namePattern: List<String>,
    val versionPattern: String?
) : SubscriptionFilterIn
