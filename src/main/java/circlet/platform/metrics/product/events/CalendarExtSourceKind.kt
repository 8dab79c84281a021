/*
 * Lists the kinds of external source that a custom calendar can report.
 */
package circlet.platform.metrics.product.events

enum class CalendarExtSourceKind {
    NONE,
    GOOGLE_ICS,
    OUTLOOK_ICS,
    ICLOUD_ICS,
    OTHER
}
