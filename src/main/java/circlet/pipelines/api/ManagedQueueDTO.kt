/*
 * Holds the step count and last update time of the queue for one compute resource key.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class ManagedQueueDTO(val stepsCount: Int, val computeResourceKey: String, val lastUpdateTime: KotlinXDateTime)
