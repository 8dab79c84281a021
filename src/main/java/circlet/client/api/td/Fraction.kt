package circlet.client.api.td

/**
 * A part of a whole, as [numerator]/[denominator]; written that way.
 */
data class Fraction(val numerator: Int, val denominator: Int) {
    /**
     * For example, Fraction(1, 3) prints "1/3"; it is not reduced.
     */
    override fun toString(): String = "$numerator/$denominator"
}
