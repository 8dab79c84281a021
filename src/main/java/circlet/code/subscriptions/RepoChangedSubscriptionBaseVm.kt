/*
 * Holds the project and repository selection shared by repository-change subscription filter view
 * models, seeding both as mutable properties from an incoming filter.
 */
package circlet.code.subscriptions

import circlet.code.api.RepoChangedSubscriptionFilter
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.mutableProperty

abstract class RepoChangedSubscriptionBaseVm(
    val lifetime: Lifetime,
    val client: KCircletClient,
    val apiVersionsVm: ApiVersionsVm,
    filter: RepoChangedSubscriptionFilter
)
{
    val project = mutableProperty(filter.project?.resolve())
    /**
     * An empty repository string becomes null, meaning no repository is selected.
     */
    val repository = mutableProperty(if (filter.repository.isNotEmpty()) filter.repository else null)
}
