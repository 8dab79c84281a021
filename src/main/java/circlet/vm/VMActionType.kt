/*
 * Chooses whether a run nests under the client's lifetime or the screen's.
 */
package circlet.vm

enum class VMActionType {
    GlobalAction,
    ScreenAction
}
