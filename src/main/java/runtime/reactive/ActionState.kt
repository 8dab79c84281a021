package runtime.reactive

/** The state of an action that is started by the user, such as saving settings. */
enum class ActionState {
    Idle,
    InProgress,
    Done,
    Failed
}
