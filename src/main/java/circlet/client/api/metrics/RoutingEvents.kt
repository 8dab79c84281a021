/*
 * Defines the routing counter group, with a general navigation event and two fixed transitions
 * between profile and chat. RoutingEvent binds each subclass to this group, so subclasses pass
 * only a name and a description.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object RoutingEvents : MetricsEventGroup("routing", "Events related to routing", MetricsEventGroup.Type.COUNTER, 6) {

    abstract class RoutingEvent(name: String, description: String) :
        MetricsEvent(RoutingEvents, name, description)

    object Navigate : RoutingEvent("navigation", "Navigate to another location") {
        /**
         * Holds a class name as the descriptor of the target location; the tag column below is
         * built by the navigationTag() helper.
         */
        val navigationDescriptor = className("navigationDescriptor", "Descriptor name of the next location")

        val navigationTag: Column<NavigationTag, String> = navigationTag()
    }

    object FromProfileToChat : RoutingEvent("profile-to-chat", "User navigated from profile to chat")

    object FromChatToProfile : RoutingEvent("chat-to-profile", "User navigated from chat to profile")

}
