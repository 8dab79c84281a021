package circlet.packages.api.vulnerabilities

enum class Severity {
    None,
    Low,
    Medium,
    High,
    Critical;

    companion object {

        /**
         * Ranges are half-open [a, b); only the upper bound of Critical (10.0) is inclusive.
         */
        fun fromScore(score: Double): Severity = when {
            // Negative scores match no range and fall through to None, as do scores above 10.0 and
            // NaN.
            score.inRange(0.0, 4.0) -> Low
            score.inRange(4.0, 7.0) -> Medium
            score.inRange(7.0, 9.0) -> High
            score.inRange(9.0, 10.0, true) -> Critical
            else -> None
        }

        /**
         * For example, 7.0 gives High, not Medium, because each upper bound is excluded.
         */
        private fun Double.inRange(a: Double, b: Double, bInclusive: Boolean = false): Boolean =
            a <= this && this < b || bInclusive && this == b
    }

}
