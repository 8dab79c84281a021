/*
 * Lists the states a hot pool can report, from Disabled to Unexpected.
 */
package circlet.rd.api

enum class RdHotPoolState {
    Disabled,
    Ready,
    ReadyFromStopped,
    Initializing,
    ScheduleUnmatched,
    Unexpected
}
