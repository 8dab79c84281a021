package runtime.reactive

/** A new list (equal only to itself) with the elements of [other] after those of this one. */
operator fun <T> RefComparableList<T>.plus(other: List<T>): RefComparableList<T> = (list + other).refComparable()
