/*
 * A byte count compared by bytes, with binary-unit conversions and subtraction.
 */
package circlet.client.api.compute

import libraries.io.toDataSize

data class MemoryAmount(val bytes: Long) : Comparable<MemoryAmount> {
    override fun toString(): String = bytes.toDataSize(true)

    /**
     * Integer division truncates, so 1.5 MiB yields 1.
     */
    fun toMb() = (bytes / 1024 / 1024).toInt()

    /**
     * Builds on toMb, so 1536 MB yields 1.
     */
    fun toGb() = toMb() / 1024

    override fun compareTo(other: MemoryAmount) = bytes.compareTo(other.bytes)

    operator fun minus(other: MemoryAmount) = MemoryAmount(this.bytes - other.bytes)

    operator fun minus(otherBytes: Long) = MemoryAmount(this.bytes - otherBytes)
}
