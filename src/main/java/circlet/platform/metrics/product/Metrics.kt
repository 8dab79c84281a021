package circlet.platform.metrics.product

import circlet.platform.metrics.api.MetricsCollector
import circlet.platform.metrics.api.MetricsEventData
import circlet.platform.metrics.api.MetricsRequest
import kotlinx.coroutines.Dispatchers
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * The values of one event's columns.
 */
class MetricsEventBuilder<E : MetricsEvent>(val event: E) {
    private val values = LinkedHashMap<MetricsEvent.Column<*, *>, Any?>()

    operator fun <T> set(column: MetricsEvent.Column<T, *>, value: T) {
        // Only columns this event declared may be set; any other fails at once.
        require(column in event.columns) { "Column ${column.name} is not a column of event ${event.name}" }
        values[column] = value
    }

    /**
     * The stored values by column name; a column left unset takes its default, and a required column without
     * one, or a value its pattern refuses, is an error.
     */
    fun build(): Map<String, Any?> = event.columns.associate { column -> column.name to stored(column) }

    @Suppress("UNCHECKED_CAST")
    private fun <T, S> stored(column: MetricsEvent.Column<T, S>): S? {
        // A column set to null stays null even when it has a default; only an unset column takes
        // the default.
        val value = (if (column in values) values[column] else column.defaultValue) as T?
        if (value == null) {
            require(column.optional) { "Column ${column.name} of event ${event.name} is not set" }
            return null
        }
        // The pattern checks the converted value, e.g. the string of an enum constant.
        val stored = column.conversion(value)
        require(column.pattern.accepts(stored)) { "Column ${column.name} of event ${event.name} does not accept $stored" }
        return stored
    }
}

/**
 * Sends product-metrics events to [collector], each as soon as it happens, while [lifetime] lasts.
 */
class Metrics(private val lifetime: Lifetime, private val collector: MetricsCollector) {
    fun <E : MetricsEvent> event(event: E, build: E.(MetricsEventBuilder<E>) -> Unit = {}) {
        // Values are built before launching, so a column error throws in the caller and the event
        // is never sent.
        val values = MetricsEventBuilder(event).also { event.build(it) }.build()
        val data = MetricsEventData(event.group.id, event.group.version, event.name, values)
        // Sent in the background; the caller does not wait, and ending the lifetime cancels the
        // send.
        launch(lifetime, Dispatchers.IO) {
            try {
                collector.report(MetricsRequest(listOf(data)))
            } catch (e: Exception) {
                // A failed send is logged and dropped, never retried.
                log.warn("Cannot send metrics event ${event.group.id}.${event.name}: ${e.message}")
            }
        }
    }

    private companion object {
        val log: KLogger = KLoggers.logger("Metrics")
    }
}
