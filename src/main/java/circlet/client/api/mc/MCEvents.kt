/*
 * Defines counter metrics for messages and unfurls that are posted through the HTTP API with
 * message constructor elements.
 */
package circlet.client.api.mc

import circlet.platform.metrics.product.ColumnValuePattern
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object MCEvents : MetricsEventGroup(
    id = "message-constructor",
    description = "Product events about message constructor usage in HTTP API",
    type = MetricsEventGroup.Type.COUNTER,
    4
) {
    /**
     * Counts each posted message, recording its element type and whether an existing message was
     * updated.
     */
    object PostMessage : MetricsEvent(
        group = MCEvents,
        metricName = "post-mc-message",
        description = "Post MC message containing elements of type") {

        /**
         * Allowed values come from the pattern that messageElementTypeEnumeration builds.
         */
        val elementType = string("elementType", "MC element type", messageElementTypeEnumeration())
        val update = boolean("update", "Whether an existing message has been updated")
    }

    /**
     * Has the same columns as PostMessage but counts unfurls instead.
     */
    object PostUnfurl : MetricsEvent(
        group = MCEvents,
        metricName = "post-mc-unfurl",
        description = "Post MC unfurl containing elements of type") {

        val elementType = string("elementType", "MC element type", messageElementTypeEnumeration())
        val update = boolean("update", "Whether an existing message has been updated")
    }

    /**
     * Both events share this column pattern, which is built from the MessageElementTypeRegistry
     * component.
     */
    private fun MetricsEvent.messageElementTypeEnumeration(): ColumnValuePattern<String> {
        return component(MessageElementTypeRegistry::class)
    }
}
