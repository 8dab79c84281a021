/*
 * JVM helpers that turn KotlinX date-times and ISO date strings into JodaDate, optionally wrap the
 * result in JodaDateCompat, and print it with DEFAULT_DATE_FORMAT.
 */
package circlet.platform.api

import org.joda.time.LocalDate

fun KotlinXDateTime.toLegacyDate(): JodaDate {
    // Drops the time of day and keeps only the local date.
    return JodaDateImpl(this.joda.toLocalDate())
}


/**
 * For legacy compatibility: consider JodaDate as ADate
 */
fun JodaDate.wrapCompat(supportsADate: Boolean): JodaDate = when (supportsADate) {
    true -> this
    else -> JodaDateCompat(this)
}

fun aDateLegacy(internal: String) : JodaDate {
    return JodaDateImpl(LocalDate.parse(internal))
}

/**
 * Compat-wrapped dates print inside an ADateObsolete and others print as a bare string, which is
 * why the type is Any.
 */
val JodaDate.internalString: Any
    get() = if (this is JodaDateCompat) {
        ADateObsolete(DEFAULT_DATE_FORMAT.print(this.date))
    } else {
        DEFAULT_DATE_FORMAT.print(this.date)
    }
