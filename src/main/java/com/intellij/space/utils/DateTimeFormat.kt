/*
 * Formats an epoch-millisecond time for display, naming today and yesterday in words and giving
 * the full date otherwise.
 */
package com.intellij.space.utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private val timeFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH)
private val dateTimeFormat = DateTimeFormatter.ofPattern("MMM d, yyyy, HH:mm", Locale.ENGLISH)

/**
 * "today, 14:05", "yesterday, 09:30" or "Mar 4, 2024, 18:00", in the local time zone.
 */
fun formatPrettyDateTime(millis: Long): String {
  val dateTime = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault())
  val today = LocalDate.now(dateTime.zone)
  // Compares calendar dates in the system zone. For example, 23:50 on the previous day reads as
  // "yesterday" even if it was under an hour ago.
  return when (dateTime.toLocalDate()) {
    today -> "today, ${timeFormat.format(dateTime)}"
    today.minusDays(1) -> "yesterday, ${timeFormat.format(dateTime)}"
    else -> dateTimeFormat.format(dateTime)
  }
}
