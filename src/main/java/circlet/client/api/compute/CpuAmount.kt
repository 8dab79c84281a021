/*
 * A CPU quantity counted in thousandths of a core, compared by that count.
 */
package circlet.client.api.compute

import kotlin.math.round

data class CpuAmount(val millis: Int) : Comparable<CpuAmount> {
    override fun toString(): String = "$millis mCpu"

    override fun compareTo(other: CpuAmount): Int = millis.compareTo(other.millis)

    /**
     * Ties round to even, so 1500 gives 2 and 2500 also gives 2.
     */
    fun toCpus(): Int {
        return round(millis / 1000.0).toInt()
    }
}
