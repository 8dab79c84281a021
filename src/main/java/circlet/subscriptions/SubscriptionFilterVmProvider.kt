/*
 * Pairs a filter class with a factory that builds its view model. SubscriptionEditors indexes
 * providers by apiType and calls the factory with the filter.
 */
package circlet.subscriptions

import circlet.client.api.SubscriptionFilter
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import kotlin.reflect.KClass

class SubscriptionFilterVmProvider(
    val apiType: KClass<out SubscriptionFilter>,
    val factory: (
        lifetime: Lifetime, client: KCircletClient, apiVersionsVm: ApiVersionsVm, filter: SubscriptionFilter
    ) -> SubscriptionFilterVm
)
