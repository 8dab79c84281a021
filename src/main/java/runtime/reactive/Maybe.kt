package runtime.reactive

/** A value that may be absent; unlike a nullable value, `Just(null)` is present. */
sealed class Maybe<out T> {
    /** The value, or null for [None]. */
    val asNullable: T? get() = (this as? Just<T>)?.value

    /**
     * True for Just(null) as well.
     */
    val hasValue: Boolean get() = this is Just

    data class Just<out T>(val value: T) : Maybe<T>()

    object None : Maybe<Nothing>() {
        override fun toString(): String = "None"
    }
}

/** Null becomes [Maybe.None], anything else [Maybe.Just]. */
fun <T : Any> T?.asMaybe(): Maybe<T> = if (this == null) Maybe.None else Maybe.Just(this)

/**
 * Just(null) gives null, not other.
 */
fun <T> Maybe<T>.orElse(other: T): T = if (this is Maybe.Just) value else other
