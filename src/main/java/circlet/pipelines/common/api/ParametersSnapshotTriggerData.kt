package circlet.pipelines.common.api

/**
 * What triggered a run, as far as the run's parameters need it: the code review of a code review trigger.
 */
sealed class ParametersSnapshotTriggerData {
    /**
     * The default is null, so Other needs no override. Only the two code review cases carry a
     * review.
     */
    open val parametersCodeReview: ParametersCodeReview? get() = null

    data class CodeReviewOpened(override val parametersCodeReview: ParametersCodeReview) : ParametersSnapshotTriggerData()

    data class CodeReviewClosed(override val parametersCodeReview: ParametersCodeReview) : ParametersSnapshotTriggerData()

    /** Any other trigger, such as a manual run, a git push or a schedule. */
    data object Other : ParametersSnapshotTriggerData()
}
