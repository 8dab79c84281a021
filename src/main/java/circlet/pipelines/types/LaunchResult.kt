package circlet.pipelines.types

/**
 * The outcome of starting a job: the new execution's id, or why it did not start.
 */
sealed class LaunchResult {
    data class Success(val executionId: String) : LaunchResult()

    /**
     * The failure carries only text, with no code to branch on.
     */
    data class Error(val message: String) : LaunchResult()
}
