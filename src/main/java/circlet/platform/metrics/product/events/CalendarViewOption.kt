/*
 * Lists the calendar layouts that the calendar metrics record as a view setting.
 */
package circlet.platform.metrics.product.events

enum class CalendarViewOption {
    DAY,
    WEEK,
    MONTH,
    SCHEDULE
}
