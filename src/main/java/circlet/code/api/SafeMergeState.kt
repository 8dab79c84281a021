/*
 * Declares six states, from STARTING through CANCELLED.
 */
package circlet.code.api

enum class SafeMergeState {
    STARTING,
    RUNNING,
    FAILING,
    FAILED,
    SUCCEEDED,
    CANCELLED
}
