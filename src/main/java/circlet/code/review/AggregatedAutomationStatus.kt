/*
 * Declares seven status constants, whose ordinals follow this listed order, starting with
 * SUCCEEDED at zero.
 */
package circlet.code.review

public enum class AggregatedAutomationStatus {
    SUCCEEDED,
    NOT_STARTED,
    WAITING,
    RUNNING,
    STOPPED,
    MISSING,
    FAILED
}
