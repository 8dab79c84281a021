/*
 * Lists sort orders for time entries, by date or by duration, each ascending or descending.
 */
package circlet.planning

enum class TimeTrackingOrder {
    DATE_DESC, DATE_ASC, DURATION_DESC, DURATION_ASC;

    companion object
}
