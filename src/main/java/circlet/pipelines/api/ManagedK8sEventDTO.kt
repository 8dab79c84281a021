/*
 * Carries one event record: its type, reason and message text, first and last timestamps, and a
 * count.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class ManagedK8sEventDTO(
    val type: String,
    val reason: String,
    val message: String,
    val firstTimestamp: KotlinXDateTime,
    val lastTimestamp: KotlinXDateTime,
    val count: Int
)
