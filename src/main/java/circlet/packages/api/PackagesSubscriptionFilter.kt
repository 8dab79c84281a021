/*
 * Subscription filter that can be narrowed to a project and a repository reference, with a list of
 * name patterns and an optional version pattern.
 */
package circlet.packages.api

import circlet.client.api.PR_Project
import circlet.client.api.SubscriptionFilter
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class PackagesSubscriptionFilter(
    val project: Ref<PR_Project>?,
    val repository: Ref<ProjectPackageRepository>?,
    val namePattern: List<String>,
    val versionPattern: String?,
) : SubscriptionFilter
