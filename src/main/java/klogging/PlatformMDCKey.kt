package klogging

import libraries.klogging.MDCKey
import runtime.json.JsonBuilderContext

/**
 * The logging-context keys of the platform: [base] keys are promoted to top-level fields of a JSON
 * log event, [sensitive] keys are dropped from it. The platform itself puts no keys into the
 * context, so both lists are empty; layouts of applications that do put keys override them.
 */
object PlatformMDCKey {
    val base: List<MDCKey> = emptyList()
    val sensitive: List<MDCKey> = emptyList()
}

/**
 * Copies the value of [key] from [map], when it is there, into a field of [context] named after the key.
 */
fun extractFieldFromMap(context: JsonBuilderContext, map: Map<String, String>, key: MDCKey) {
    // A key absent from the map adds no field, so the event carries no empty or null entry for it.
    map[key.id]?.let { context.put(key.id, it) }
}
