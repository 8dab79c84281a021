/*
 * Builds TimeZone display records from zone ids and located zones, and formats minute offsets as
 * padded "+HH:MM" text or short GMT suffixes.
 */
@file:JvmName("TimeZoneKt")

package circlet.common

import circlet.client.api.TD_LocationWithTimeZone
import circlet.platform.api.ATimeZone
import kotlin.math.abs

fun ATimeZone.toTimeZone(): TimeZone {
    val components = id.toTimeZoneComponents()
    val key = id
    // For "America/New_York", display is "New York" and additional is "America"; "Etc" is dropped,
    // so "Etc/UTC" gets an empty additional.
    val display = components.first()
    val additional = components.drop(1)
        .takeIf { it.isNotEmpty() }
        ?.filterNot { it == "Etc" }
        ?.joinToString() ?: ""

    return TimeZone(key, display, additional, this)
}

fun TD_LocationWithTimeZone.toTimeZone(): TimeZone = TimeZone(
    id,
    name,
    timezone.id.toTimeZoneComponents().joinToString(" - "),
    timezone.zone
)

// Splits a zone id such as "America/New_York" into its parts, most specific first
private fun String.toTimeZoneComponents(): List<String> {
    return replace('_', ' ')
        .split('/')
        .asReversed()
}

fun offsetText(offset: Int): String {
    val h = offset / 60
    val m = abs(offset % 60)
    val mm = if (m > 0) m.toString() else "00"

    // Example: −330 gives h = −5 and m = 30, so the result is "−05:30" with a Unicode minus.
    return if (h >= 0) {
        if (h >= 10) {
            "+$h:$mm"
        } else {
            "+0$h:$mm"
        }
    } else {
        if (h <= -10) {
            "\u2212${-h}:$mm"
        } else {
            "\u22120${-h}:$mm"
        }
    }
}

/**
 * Zero yields null rather than a suffix; 120 gives " GMT+2".
 */
fun gmtOffsetText(offset: Int?): String? = offset
    ?.takeIf { it != 0 }
    ?.let { " GMT" + simpleOffsetText(it) }

fun simpleOffsetText(offset: Int): String {
    val h = offset / 60
    val m = abs(offset % 60)
    val hh = if (h > 0) "+$h" else "-" + -h
    if (m == 0) {
        return hh
    }
    // Minutes are not padded: −90 gives "-1:30".
    return "$hh:$m"
}
