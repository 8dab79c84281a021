package circlet.common.goto_

/** The weight bit that ranks starred items above the others in the go-to lists. */
private const val STARRED_WEIGHT_BIT: Int = 0x10000000

/** [weight], raised for a [starred] item. */
fun withStar(weight: Int, starred: Boolean): Int = if (starred) weight or STARRED_WEIGHT_BIT else weight
