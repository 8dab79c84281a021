/*
 * Keeps the hop count, the ref count and a sequence list in mutable reactive properties, and
 * toJson copies their current values into a ResolveStatsJson.
 */
package circlet.platform.api

import runtime.reactive.mutableProperty

class ResolveStats {
    fun toJson(): ResolveStatsJson = ResolveStatsJson(hops.value, refs.value, sequences.value.toTypedArray())

    val hops = mutableProperty(0)
    val refs = mutableProperty(0)
    val sequences = mutableProperty(emptyList<ResolveSequence>())
}
