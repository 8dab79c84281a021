/*
 * Turns the shared project and repository selection into the heads subscription filter sent to the
 * API, and can rebuild itself from its starting filter.
 */
package circlet.code.subscriptions

import circlet.client.api.SubscriptionFilterIn
import circlet.code.api.RepoHeadsSubscriptionFilter
import circlet.code.api.RepoHeadsSubscriptionFilterIn
import circlet.platform.client.KCircletClient
import circlet.subscriptions.SubscriptionFilterVm
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime

class RepoHeadsSubscriptionFilterVm(
    lifetime: Lifetime,
    client: KCircletClient,
    apiVersionsVm: ApiVersionsVm,
    private val initialFilter: RepoHeadsSubscriptionFilter
) : RepoChangedSubscriptionBaseVm(lifetime, client, apiVersionsVm, initialFilter), SubscriptionFilterVm
{
    override val subscription: SubscriptionFilterIn get() {
        // Without a project the repository is sent empty: project null with repository "main"
        // gives (null, "").
        return RepoHeadsSubscriptionFilterIn(project.value?.id, if (project.value != null) repository.value ?: "" else "")
    }

    // Edits made since construction are not carried over.
    override fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm {
        return RepoHeadsSubscriptionFilterVm(lifetime, client, apiVersionsVm, initialFilter)
    }
}
