/*
 * Reports the arenas with the most subscriptions, at most once per throttle window. Each subscribe
 * fires changes; after throttling, the handler builds a summary from the cache and reports it as
 * "top_subscriptions".
 */
package circlet.platform.client.circlet.platform.client.arenas

import circlet.platform.client.ArenasCache
import circlet.platform.client.arenas.ArenaMetrics
import circlet.platform.metrics.message
import circlet.platform.metrics.name
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Signal
import runtime.reactive.throttle
import runtime.ui

class ClientArenaSubscriptionsMetrics(lifetime: Lifetime, metrics: ArenaMetrics, cache: ArenasCache) {
    /**
     * Counts arenas merged under one key and their summed subscriptions.
     */
    private data class Subs(val arenasCount: Int, val subsCount: Int) {
        fun plus(otherCount: Int) = Subs(arenasCount + 1, subsCount + otherCount)
        /**
         * One arena with 5 prints 5; three arenas totalling 12 print "3/12".
         */
        fun print(): Any = if (arenasCount == 1) subsCount else "$arenasCount/$subsCount"
    }

    /**
     * Arenas are sorted busiest first, so the first keys met are the busiest, giving text such as
     * "a=5,b=3/12".
     */
    private fun ArenasCache.top10(): String = all.map {
        it to it.subscriptions.count
    }.sortedByDescending { (_, count) -> count }
        .fold(mutableMapOf<String, Subs>()) { top10, (arena, count) ->
            top10.apply {
                // Arenas sharing a schema prefix merge under it; others fall back to their id.
                val key = arena.arenaSchema?.prefix ?: arena.arenaId
                // only the ten busiest prefixes are collected
                if (size < 10) {
                    set(key, get(key)?.plus(count) ?: Subs(1, count))
                }
            }
        }.entries.joinToString(",") { (key, subs) -> "$key=${subs.print()}" }

    val changes = Signal.create<Unit>()
    init {
        // 120000 ms is two minutes.
        changes.throttle(ui, 120000L).forEach(lifetime) {
            metrics.report {
                name("top_subscriptions")
                message(cache.top10())
            }
        }
    }
}
