@file:JvmName("ChecklistEventsKt")

package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEvent

// Long column where a null value is treated as zero
fun MetricsEvent.checklistId(name: String,
                             description: String,
                             optional: Boolean = false,
                             isTransient: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, isTransient)
