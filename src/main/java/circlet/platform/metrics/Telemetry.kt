package circlet.platform.metrics

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

/**
 * The clock that telemetry measures with, in milliseconds.
 */
fun interface TimeService {
    fun now(): Long
}

/**
 * The fields of one telemetry event, set through the extension functions below.
 */
class EventBuilder {
    /**
     * Insertion order is kept, so the log shows fields in the order they were set.
     */
    val fields: MutableMap<String, Any?> = LinkedHashMap()
}

/**
 * Setting a field again keeps only the last value.
 */
fun EventBuilder.name(value: String) { fields["name"] = value }
fun EventBuilder.action(value: String) { fields["action"] = value }
fun EventBuilder.message(value: String) { fields["message"] = value }
fun EventBuilder.size(value: Int) { fields["size"] = value }
fun EventBuilder.count(value: Int) { fields["count"] = value }
fun EventBuilder.chunks(value: Int) { fields["chunks"] = value }
fun EventBuilder.duration(value: Long) { fields["duration"] = value }
fun EventBuilder.arenaFull(value: Boolean) { fields["arenaFull"] = value }
fun EventBuilder.arenaUpdateOn(value: String) { fields["arenaUpdateOn"] = value }

/**
 * Technical measurements of the client (not product metrics): each event of a [category] is written to the log.
 */
class Telemetry(val timeService: TimeService? = TimeService { System.currentTimeMillis() }) {
    fun report(category: String, build: EventBuilder.() -> Unit) {
        val event = EventBuilder().apply(build)
        // Every event goes to the log at info level with its category first.
        log.info { "[telemetry] $category ${event.fields}" }
    }

    private companion object {
        val log: KLogger = KLoggers.logger("Telemetry")
    }
}
