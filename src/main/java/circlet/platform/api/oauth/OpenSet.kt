package circlet.platform.api.oauth

/**
 * A set that is either all values of its type ([All]) or the given [Finite] set.
 */
sealed class OpenSet<T> {
    /**
     * A plain class without equals, so two All values are not ==; test with "is OpenSet.All"
     * instead.
     */
    class All<T> : OpenSet<T>()
    data class Finite<T>(val values: Set<T>) : OpenSet<T>()
}

/**
 * All holds every value, so it answers true without looking.
 */
operator fun <T> OpenSet<T>.contains(value: T): Boolean = when (this) {
    is OpenSet.All -> true
    is OpenSet.Finite -> value in values
}
