package circlet.platform.api

/**
 * An optional argument of an update: [hasValue] false leaves the field as it is, true sets it to
 * [value] (which may be null, to clear it).
 */
data class KOption<out T>(val hasValue: Boolean, val value: T?) {
    companion object {
        val none: KOption<Nothing> = KOption(false, null)
        /**
         * Without its own JVM name the getter of None would clash with the getter of none, since
         * both would be getNone.
         */
        @get:JvmName("getNoneValue")
        val None: KOption<Nothing> get() = none

        /**
         * T is covariant, so the one KOption<Nothing> serves every T without a cast.
         */
        fun <T> none(): KOption<T> = none

        /**
         * value(null) is not none: it has a value, and it clears the field.
         */
        fun <T> value(value: T): KOption<T> = KOption(true, value)
    }
}

/**
 * A null receiver is wrapped too, so it sets the field to null rather than leaving it.
 */
fun <T> T.kOption(): KOption<T> = KOption.value(this)

/** A change of a field: its [old] and [new] value; null when the side is unset. */
data class KMod<out T>(val old: T?, val new: T?)

/** A result or the reason there is none. */
sealed class Either<out T> {
    data class Success<T>(val value: T) : Either<T>()
    data class Failure(val message: String) : Either<Nothing>()
}

/** Marks a call whose reply may carry records besides the ones its result refers to. */
@Target(AnnotationTarget.FUNCTION)
annotation class AdditionalRefsAllowed

/** Asks for the items changed after [etag], at most [batchSize] of them. */
data class SyncBatchInfo(val etag: String, val batchSize: Int)
