/*
 * A filter view model exposing its subscription input. By default, cloneInitialState returns the
 * same instance.
 */
package circlet.subscriptions

import circlet.client.api.SubscriptionFilterIn
import libraries.coroutines.extra.Lifetime

interface SubscriptionFilterVm {
    fun cloneInitialState(lifetime: Lifetime): SubscriptionFilterVm {
        return this
    }

    val subscription: SubscriptionFilterIn
}
