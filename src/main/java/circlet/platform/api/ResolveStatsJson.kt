/*
 * Array-based counterpart of ResolveStats: toData builds a fresh ResolveStats and sets each
 * property from these fields.
 */
package circlet.platform.api

class ResolveStatsJson(val hops: Int, val refs: Int, val sequences: Array<ResolveSequence>) {
    fun toData(): ResolveStats {
        val data = ResolveStats()
        data.hops.value = hops
        data.refs.value = refs
        data.sequences.value = sequences.toList()
        return data
    }
}
