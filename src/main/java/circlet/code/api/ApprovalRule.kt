/*
 * Holds the users who gave an approval, and compares rules by the set of names, so order and
 * repeats never matter.
 */
package circlet.code.api

data class ApprovalRule(val approvedBy: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ApprovalRule

        // Example: [a, b, a] equals [b, a], and hashCode uses the same set.
        if (approvedBy.toSet() != other.approvedBy.toSet()) return false

        return true
    }

    override fun hashCode(): Int {
        return approvedBy.toSet().hashCode()
    }
}
