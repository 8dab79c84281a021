/*
 * Builds a filter view model for a given filter. It finds the provider registered for the filter's
 * exact runtime class and passes that provider this client and the API versions.
 */
package circlet.subscriptions

import circlet.client.api.SubscriptionFilter
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import kotlin.reflect.KClass

class SubscriptionEditors(
    val client: KCircletClient,
    val apiVersionsVm: ApiVersionsVm,
    val editors: Collection<SubscriptionFilterVmProvider>
) {

    /**
     * If two providers share an apiType, associateBy keeps the last one.
     */
    private val editorByType: Map<KClass<out SubscriptionFilter>, SubscriptionFilterVmProvider> = editors.associateBy { it.apiType }

    fun editorForFilter(
        lifetime: Lifetime,
        filter: SubscriptionFilter
    ): SubscriptionFilterVm = run {
        // Lookup uses the exact class, so a subclass with no entry of its own fails here with
        // IllegalStateException.
        val extension = editorByType[filter::class] ?: error("editorsBySubjectCode not found for type ${filter::class.simpleName}")
        extension.factory(lifetime, client, apiVersionsVm, filter)
    }
}
