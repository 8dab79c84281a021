/*
 * Holds an application-scoped subscription filter whose selected application sits in a mutable
 * property, and builds the subscription input from the current selection.
 */
package circlet.applications

import circlet.client.api.SubscriptionFilterIn
import circlet.client.api.apps.ES_App
import circlet.client.api.subscriptions.ApplicationsSubscriptionFilterIn
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.subscriptions.SubscriptionFilterVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

class ApplicationsSubscriptionFilterVm(
    val client: KCircletClient,
    private val initialAppLocation: Ref<ES_App>?
) : SubscriptionFilterVm {

    val application: MutableProperty<Ref<ES_App>?> = mutableProperty(initialAppLocation)

    /**
     * Rebuilt on every read, so it reflects the latest selection; no selection gives a filter with
     * a null application id.
     */
    override val subscription: SubscriptionFilterIn get() {
        return ApplicationsSubscriptionFilterIn(
            application = application.value?.id
        )
    }

    /**
     * The copy starts from the constructor's application, not the current selection.
     */
    override fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm {
        return ApplicationsSubscriptionFilterVm(
            client = client,
            initialAppLocation = initialAppLocation
        )
    }
}
