package circlet.pipelines.common.api

data class ResolvedRevision(
    val ref: GitRef,
    val commit: String,
    val source: Source
) {
    /**
     * For every source except HEAD_SNAPSHOT and SAFE_MERGE, trigger-based checkout writes
     * parameter references instead of this revision's ref and commit. For manual triggers, only
     * MANUAL_INPUT and CLONED write ref and commit.
     */
    enum class Source {
        /**
         * Specified manually: during job execution check out HEAD snapshot of this branch.
         */
        HEAD_SNAPSHOT,

        /**
         * Specified manually: during job execution clone repo and check out [ref] from it.
         */
        CLONED,

        /**
         * Source branch of triggering `git push`.
         */
        GIT_PUSH,

        /**
         * Source branch of triggering code review.
         */
        MERGE_REQUEST_SOURCE,

        /**
         * Target branch of triggering code review.
         */
        MERGE_REQUEST_TARGET,

        /**
         * Manual check out of git revision in a manual run.
         */
        MANUAL_INPUT,

        /**
         * Safe merge of target and source branches of triggering code review.
         */
        SAFE_MERGE
    }
}
