package circlet.platform.metrics.api

/**
 * One product-metrics event as sent: its group (with the group's version), the event's name and its column values.
 */
data class MetricsEventData(val group: String, val groupVersion: Int, val event: String, val values: Map<String, Any?>)

/**
 * May carry several events, though Metrics sends one event per request.
 */
data class MetricsRequest(val events: List<MetricsEventData>)

/**
 * Where product-metrics events are sent.
 */
interface MetricsCollector {
    /**
     * Suspends until sent; failures surface as exceptions to the caller.
     */
    suspend fun report(request: MetricsRequest)
}
