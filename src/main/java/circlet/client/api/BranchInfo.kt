/*
 * Branch head plus optional ref, where an empty ref acts as a wildcard in equality.
 */
package circlet.client.api

class BranchInfo(
    val head: String,
    val ref: String
) {
    override fun toString(): String = if (ref.isEmpty()) head else "$head=$ref"

    /**
     * Hashes head only, since equality may ignore ref.
     */
    override fun hashCode(): Int = head.hashCode()

    override fun equals(other: Any?): Boolean {
        return other is BranchInfo && other.head == head && (ref.isEmpty() || other.ref.isEmpty() || ref == other.ref)
    }
}
