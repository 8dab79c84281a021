package circlet.automation

/** How the evaluation of a commit's automation script ended. */
sealed class CommitEvaluationStatus {
    /** The script was evaluated, so the jobs of the commit are known. */
    object Succeeded : CommitEvaluationStatus()
}
