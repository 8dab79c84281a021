/*
 * Scope choices for applying a change to a recurring event.
 */
package circlet.calendar

enum class RecurringEventModification {
    ThisOnly,
    ThisAndFollowing,
    AllInstances
}
