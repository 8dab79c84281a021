/*
 * Holds a workspace's CPU, memory and volume sizes and rejects non-positive values when
 * constructed. It also derives whole CPUs and rounded gigabytes, which pair with the Captions
 * units.
 */
package circlet.rd.api

import kotlin.math.roundToInt

data class RdWorkspaceResources(val milliCpus: Int, val memoryMb: Int, val volumeGb: Int) {
    companion object {
        /**
         * Integer division truncates, so 2500 gives 2 and 500 gives 0.
         */
        fun mCpusToCpus(milliCpus: Int) = milliCpus / 1000
        /**
         * 1536 MB is 1.5, which rounds to 2.
         */
        fun memMbToGb(memMb: Int) = (memMb / 1024.0).roundToInt()
    }

    object Captions {
        const val Cpu = "CPUs"
        const val Memory = "MB"
        const val MemoryGb = "GB"
        const val Volume = "GB"
    }

    val cpus: Int
    val memoryGb: Double

    init {
        check(milliCpus > 0) { "milliCpus must be greater than 0" }
        check(memoryMb > 0) { "memoryMb must be greater than 0" }
        check(volumeGb > 0) { "volumeGb must be greater than 0" }
        cpus = mCpusToCpus(milliCpus)
        memoryGb = memMbToGb(memoryMb).toDouble()
    }
}
