/*
 * Collects the parameters of a pipeline run into a map from RunParameterKey to String. A caller
 * passes a lambda to the secondary constructor, and that lambda runs against a fresh Builder whose
 * setters write into a mutable map. Each trigger-specific builder first puts its trigger type into
 * its own map, then gathers its keys, and the result is merged into the Builder's map with putAll.
 * A later write to the same key therefore replaces an earlier one. List values are flattened into
 * comma-joined strings.
 */
package circlet.pipelines.common.api

/**
 * Outside this class, the only way to create an instance is the builder-lambda constructor, so
 * `parameters` always comes from a Builder.
 */
class ProvidedParameters private constructor(
        val parameters: Map<RunParameterKey, String>
) {
    companion object {
        /**
         * Picks the per-repository key when a repository name is given and the default-checkout
         * key when it is null, for example "repo-a" gives GitCheckout.Ref("repo-a") and null gives
         * DefaultGitCheckout.Ref. Both keys are Trigger.Manual subtypes.
         */
        fun manualTriggerGitCheckoutRefParam(repository: String?): RunParameterKey.Trigger.Manual = repository?.let {
            RunParameterKey.Trigger.Manual.GitCheckout.Ref(it)
        } ?: RunParameterKey.Trigger.Manual.DefaultGitCheckout.Ref

        /**
         * Works like the ref variant, choosing between GitCheckout.Commit(repository) and
         * DefaultGitCheckout.Commit.
         */
        fun manualTriggerGitCheckoutCommitParam(repository: String?): RunParameterKey.Trigger.Manual = repository?.let {
            RunParameterKey.Trigger.Manual.GitCheckout.Commit(it)
        } ?: RunParameterKey.Trigger.Manual.DefaultGitCheckout.Commit
    }

    /**
     * `also` runs the lambda on a new Builder and returns that builder, so the builder's own map
     * object becomes `parameters`.
     */
    constructor(build: ProvidedParameters.Builder.() -> Unit) : this(ProvidedParameters.Builder().also(build).parameters)

    /**
     * parameterName is the string stored under Trigger.Type, and fromParameterName maps it back.
     */
    enum class TriggerType(val parameterName: String) {
        MANUAL("manual"),
        SAFE_MERGE("safe-merge"),
        GIT_PUSH("git-push"),
        SCHEDULE("schedule"),
        GIT_BRANCH_DELETED("git-branch-deleted"),
        CODE_REVIEW_OPENED("code-review-opened"),
        CODE_REVIEW_CLOSED("code-review-closed");

        companion object {
            /**
             * Searches the entries in order with an exact, case-sensitive match, so "manual" gives
             * MANUAL, while "Manual" or any unknown name gives null.
             */
            fun fromParameterName(name: String) =
                    entries.firstOrNull { it.parameterName == name }
        }
    }

    class Builder {
        /**
         * Every setter below puts into this map, so setting a key twice keeps only the last value.
         */
        internal val parameters = mutableMapOf<RunParameterKey, String>()

        fun executionId(value: String) { parameters.put(RunParameterKey.ExecutionId, value) }
        fun executionNumber(value: String) { parameters.put(RunParameterKey.ExecutionNumber, value) }
        fun executionUrl(value: String) { parameters.put(RunParameterKey.ExecutionUrl, value) }

        fun projectId(value: String) { parameters.put(RunParameterKey.Project.Id, value) }
        fun projectKey(value: String) { parameters.put(RunParameterKey.Project.Key, value) }

        fun jobId(value: String) { parameters.put(RunParameterKey.Job.Id, value) }
        fun jobName(value: String) { parameters.put(RunParameterKey.Job.Name, value) }
        fun jobRepository(value: String) { parameters.put(RunParameterKey.Job.Repository, value) }

        /**
         * Stores the names as one comma-joined string, so ["a", "b"] is stored as "a,b".
         */
        fun gitCheckoutRepositories(value: List<String>) {
                parameters.put(RunParameterKey.DefaultGitCheckout.Repositories, value.joinToString(","))
        }

        fun defaultGitCheckoutRef(value: String) { parameters.put(RunParameterKey.DefaultGitCheckout.Ref, value) }
        fun defaultGitCheckoutCommit(value: String) { parameters.put(RunParameterKey.DefaultGitCheckout.Commit, value) }

        /**
         * These per-repository keys are separate from the default-checkout keys above, so both
         * kinds can be present in the same run.
         */
        fun gitCheckoutRef(repository: String, value: String) { parameters.put(RunParameterKey.GitCheckout.Ref(repository), value) }
        fun gitCheckoutCommit(repository: String, value: String) { parameters.put(RunParameterKey.GitCheckout.Commit(repository), value) }

        /**
         * The nested builder's keys are merged after its lambda finishes and overwrite any equal
         * keys already here. This includes Trigger.Type, so if two trigger methods are called, the
         * type from the last one is kept.
         */
        fun manualTrigger(build: ManualTriggerBuilder.() -> Unit) {
            parameters.putAll(ManualTriggerBuilder().also(build).parameters)
        }

        fun safeMergeTrigger(build: SafeMergeTriggerBuilder.() -> Unit) {
            parameters.putAll(SafeMergeTriggerBuilder().also(build).parameters)
        }

        fun gitPushTrigger(build: GitPushTriggerBuilder.() -> Unit) {
            parameters.putAll(GitPushTriggerBuilder().also(build).parameters)
        }

        /**
         * The schedule trigger has no other fields, so it writes only the type and needs no nested
         * builder.
         */
        fun scheduleTrigger() {
            parameters.put(RunParameterKey.Trigger.Type, TriggerType.SCHEDULE.parameterName)
        }

        fun gitBranchDeletedTrigger(build: GitBranchDeletedBuilder.() -> Unit) {
            parameters.putAll(GitBranchDeletedBuilder().also(build).parameters)
        }

        fun codeReviewOpenedTrigger(build: CodeReviewOpenedBuilder.() -> Unit) {
            parameters.putAll(CodeReviewOpenedBuilder().also(build).parameters)
        }

        fun codeReviewClosedTrigger(build: CodeReviewClosedBuilder.() -> Unit) {
            parameters.putAll(CodeReviewClosedBuilder().also(build).parameters)
        }

        /**
         * Indexed assignment has the same effect as put and overwrites any earlier defaults.
         */
        fun fileArtifactsDefaults(repository: String, basePath: String) {
            parameters[RunParameterKey.FileArtifacts.DefaultRepository] = repository
            parameters[RunParameterKey.FileArtifacts.DefaultBasePath] = basePath
        }

        fun fileCacheDefaults(cacheRepository: String, cacheBasePath: String) {
            parameters[RunParameterKey.FileCaches.DefaultRepository] = cacheRepository
            parameters[RunParameterKey.FileCaches.DefaultBasePath] = cacheBasePath
        }
    }


    class ManualTriggerBuilder {
        internal val parameters = mutableMapOf<RunParameterKey, String>()

        /**
         * The type is set before the caller's lambda runs, so it is present even if the lambda
         * sets nothing else.
         */
        init {
            parameters.put(RunParameterKey.Trigger.Type, TriggerType.MANUAL.parameterName)
        }

        fun userId(value: String) { parameters.put(RunParameterKey.Trigger.Manual.User.Id, value) }
        fun applicationId(value: String) { parameters.put(RunParameterKey.Trigger.Manual.Application.Id, value) }

        /**
         * A null repository writes the default-checkout manual key, and a non-null one writes that
         * repository's key, using the companion helper.
         */
        fun gitCheckoutRef(repository: String?, value: String) {
                parameters.put(manualTriggerGitCheckoutRefParam(repository), value)
        }

        fun gitCheckoutCommit(repository: String?, value: String) {
                parameters.put(manualTriggerGitCheckoutCommitParam(repository), value)
        }
    }

    class SafeMergeTriggerBuilder {
        internal val parameters = mutableMapOf<RunParameterKey, String>()

        init {
            parameters.put(RunParameterKey.Trigger.Type, TriggerType.SAFE_MERGE.parameterName)
        }

        fun userId(value: String) { parameters.put(RunParameterKey.Trigger.SafeMerge.User.Id, value) }
        fun applicationId(value: String) { parameters.put(RunParameterKey.Trigger.SafeMerge.Application.Id, value) }

        /**
         * Uses the same companion helpers as ManualTriggerBuilder, so it writes the Trigger.Manual
         * checkout keys, not keys under Trigger.SafeMerge.
         */
        fun gitCheckoutRef(repository: String?, value: String) {
                parameters.put(manualTriggerGitCheckoutRefParam(repository), value)
        }

        fun gitCheckoutCommit(repository: String?, value: String) {
                parameters.put(manualTriggerGitCheckoutCommitParam(repository), value)
        }

        fun operation(value: String) {
            parameters.put(RunParameterKey.Trigger.SafeMerge.Operation, value)
        }
    }

    class GitPushTriggerBuilder {
        internal val parameters = mutableMapOf<RunParameterKey, String>()

        /**
         * Seeds the map with the git-push type, as the other trigger builders do, before any push
         * fields are set.
         */
        init {
            parameters.put(RunParameterKey.Trigger.Type, TriggerType.GIT_PUSH.parameterName)
        }

        fun pushRepository(value: String) { parameters.put(RunParameterKey.Trigger.GitPush.Repository, value) }
        fun pushRef(value: String) { parameters.put(RunParameterKey.Trigger.GitPush.Ref, value) }
        fun pushCommit(value: String) { parameters.put(RunParameterKey.Trigger.GitPush.Commit, value) }
        fun pushCommitBefore(value: String) { parameters.put(RunParameterKey.Trigger.GitPush.CommitBefore, value) }
    }

    class GitBranchDeletedBuilder {
        internal val parameters = mutableMapOf<RunParameterKey, String>()

        init {
            parameters.put(RunParameterKey.Trigger.Type, TriggerType.GIT_BRANCH_DELETED.parameterName)
        }

        /**
         * Joins the refs with commas, so ["main", "dev"] is stored as "main,dev".
         */
        fun deletedRefs(value: List<String>) {
                parameters.put(RunParameterKey.Trigger.GitBranchDeleted.DeletedRefs, value.joinToString(","))
        }
    }

    /**
     * The action is passed into every code-review key, so the same setter writes different keys
     * for opened and closed reviews.
     */
    enum class CodeReviewAction {
        OPENED,
        CLOSED
    }

    /**
     * Subclasses only fix the action, and all the setters are shared here.
     */
    abstract class CodeReviewTriggerBuilder(private val action: CodeReviewAction) {
        internal val parameters = mutableMapOf<RunParameterKey, String>()

        init {
            // The trigger type is read from the action, so OPENED and CLOSED builders record
            // different types without overriding anything.
            parameters.put(RunParameterKey.Trigger.Type, action.triggerType.parameterName)
        }

        fun reviewId(value: String) {
                parameters.put(RunParameterKey.Trigger.CodeReview.Review.Id(action), value)
        }

        fun sourceRef(value: String) {
                parameters.put(RunParameterKey.Trigger.CodeReview.Source.Ref(action), value)
        }

        fun sourceCommit(value: String) {
                parameters.put(RunParameterKey.Trigger.CodeReview.Source.Commit(action), value)
        }

        fun targetRef(value: String) {
                parameters.put(RunParameterKey.Trigger.CodeReview.Target.Ref(action), value)
        }

        fun targetCommit(value: String) {
                parameters.put(RunParameterKey.Trigger.CodeReview.Target.Commit(action), value)
        }
    }

    class CodeReviewOpenedBuilder : CodeReviewTriggerBuilder(CodeReviewAction.OPENED)

    class CodeReviewClosedBuilder : CodeReviewTriggerBuilder(CodeReviewAction.CLOSED)

    class MergeRequestInfoBuilder {
        internal val parameters = mutableMapOf<RunParameterKey, String>()
    }
}
