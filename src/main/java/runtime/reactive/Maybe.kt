package runtime.reactive

/** A value that may be absent; unlike a nullable value, `Just(null)` is present. */
sealed class Maybe<out T> {
    data class Just<out T>(val value: T) : Maybe<T>()

    object None : Maybe<Nothing>() {
        override fun toString(): String = "None"
    }
}

/** Null becomes [Maybe.None], anything else [Maybe.Just]. */
fun <T : Any> T?.asMaybe(): Maybe<T> = if (this == null) Maybe.None else Maybe.Just(this)
