/*
 * Defines a counter-type metrics group for calendar UI usage: switching views, creating events,
 * adding custom calendars and opening the CalDAV dialog. Events that depend on the current view
 * reuse CalendarViewOption. A calendar addition uses CalendarExtSourceKind to tag where the
 * calendar comes from.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object CalendarMetrics : MetricsEventGroup("calendar-ui", "Usage metrics for calendar user interface", MetricsEventGroup.Type.COUNTER, 2) {

    object ActivateCalendarView : MetricsEvent(
        CalendarMetrics,
        "calendar-view-activate",
        "User activated calendar view") {
        val viewSetting = enum<CalendarViewOption>("viewSetting", "Activated calendar view")
    }

    object CreateEventFromCalendarView : MetricsEvent(
        CalendarMetrics,
        "calendar-view-create-event",
        "User created a calendar event") {
        val fromEmptyDay = boolean("fromEmptyDay", "Created from a day without a schedule")
        /**
         * This has the same column name as in ActivateCalendarView, but it is a separate column
         * that belongs to this event object.
         */
        val viewSetting = enum<CalendarViewOption>("viewSetting", "Activated calendar view")
    }

    object AddCustomCalendar : MetricsEvent(
        CalendarMetrics,
        "calendar-view-add-calendar",
        "New calendar added") {
        /**
         * Defaults to true, so an event that leaves this unset reports the calendar as external.
         */
        val external = boolean("external", "Calendar is external", defaultValue = true)
        val private = boolean("private", "Calendar is private")
        val externalSourceKind = enum<CalendarExtSourceKind>("externalSourceKind", "Type of external source")
    }

    object OpenCalDavDialog : MetricsEvent(
        CalendarMetrics,
        "calendar-caldav-dialog",
        "User opened CalDAV dialog")

}
