/*
 * Names the three sprint states: closed, current and planned.
 */
package circlet.planning

enum class SprintState {
    CLOSED,
    CURRENT,
    PLANNED
}
