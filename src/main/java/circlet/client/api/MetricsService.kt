/*
 * Redeclares MetricsCollector's suspending report call as part of this service's API.
 */
package circlet.client.api

import circlet.platform.metrics.api.MetricsCollector
import circlet.platform.metrics.api.MetricsRequest

interface MetricsService : MetricsCollector {
    override suspend fun report(request: MetricsRequest)
}
