/*
 * Defines a counter metrics group, version 7, holding tag create, edit and delete events. Each
 * event object declares its columns through helpers on MetricsEvent. All three record a project ID
 * and a tag ID, and only creation also records the tag's depth as an int column.
 */
package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEntityId
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

object TagEvents : MetricsEventGroup(
    id = "tags",
    description = "Tag events",
    type = MetricsEventGroup.Type.COUNTER,
    version = 7
) {
    object Create : MetricsEvent(
        group = TagEvents,
        metricName = "create-tag",
        description = "Create new tag"
    ) {
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId("projectId", "Project ID")
        val tagId = tagId("tagId", "Tag ID")
        val depth = int("planningTagDepth", "Depth of the tag")
    }

    object Edit : MetricsEvent(
        group = TagEvents,
        metricName = "edit-tag",
        description = "Edit an existing tag"
    ) {
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId("projectId", "Project ID")
        val tagId = tagId("tagId", "Tag ID")
    }

    object Delete : MetricsEvent(
        group = TagEvents,
        metricName = "delete-tag",
        description = "Delete a tag"
    ) {
        val projectId: Column<MetricsEntityId, MetricsEntityId> = projectId("projectId", "Project ID")
        val tagId = tagId("tagId", "Tag ID")
    }
}

/**
 * Registers a Long tag ID column through long and forwards the caller's optional and encrypt
 * flags. The fourth argument is always true, whatever the caller passes.
 */
fun MetricsEvent.tagId(
    name: String,
    description: String,
    optional: Boolean = false,
    encrypt: Boolean = false
): MetricsEvent.Column<Long, Long> {
    return long(name, description, optional, true, encrypt)
}
