/*
 * Holds timer pause timeouts and renders a Duration as text.
 */
@file:JvmName("TimeTrackingKt")

package circlet.planning

import kotlin.time.Duration

/**
 * Evaluates to 300, five times the short timeout below.
 */
const val TIMER_PAUSE_TIMEOUT = 5 * 60

const val TIMER_PAUSE_SHORT_TIMEOUT = 60

/**
 * Delegates to the settings' format with its days-per-week and hours-per-day.
 */
fun Duration.format(settings: TimeTrackingSettings): String =
    settings.format.format(this, settings.daysInWeek, settings.hoursInDay)
