/*
 * Holds the user's choices for completing a merge request and turns them into a MergeSelectOptions
 * value. The companion's suspending create builds every property. Operation type, merge mode,
 * rebase mode, auto-squash and branch deletion go through persistence under fixed keys, while the
 * commit message and linear-history flag stay plain. The init effect forces merge mode to FF_ONLY
 * while linear history is enforced for a Merge. toMergeSelectOptions reads every property through
 * getLive, and the auto-squash preview is fetched on demand, at most once per instance.
 */
package circlet.code.review

import circlet.client.api.AutoSquashPlan
import circlet.client.api.GenericIssueId
import circlet.client.api.GitMergeMode
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitSquashMode
import circlet.client.api.IssueStatus
import circlet.client.api.MergeSelectOptions
import circlet.client.api.TargetStatusForLinkedIssue
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.persistence.Persistence
import runtime.reactive.MutableProperty
import runtime.reactive.XTrackable
import runtime.reactive.effect
import runtime.reactive.live
import runtime.reactive.mutableProperty
import runtime.reactive.wrapToPersistableBooleanProperty
import runtime.reactive.wrapToPersistableEnumProperty
import runtime.ui

/**
 * The constructor is private, so instances come only from create; autoSquash is null when squash
 * options are hidden.
 */
class MergeOperationVM private constructor(
    override val lifetime: Lifetime,
    val operationType: MutableProperty<MergeButtonVM.Operation>,
    val mergeMode: MutableProperty<GitMergeMode>,
    val rebaseMode: MutableProperty<GitRebaseMode>,
    val autoSquash: MutableProperty<Boolean>?,
    val autoSquashPreviewLoader: suspend () -> AutoSquashPlan,
    val deleteSourceBranch: MutableProperty<Boolean>,
    val commitMessage: MutableProperty<String>,
    val enforceLinearHistory: MutableProperty<Boolean>,
    val linkedIssues: List<TargetIssueStatus>,
) : Lifetimed {
    init {
        // with linear history enforced, a merge may only fast-forward
        effect {
            // The effect re-runs whenever either tracked value changes, but it only forces FF_ONLY
            // and never restores the earlier mode. For example, switching from Rebase to Merge
            // with the flag on sets FF_ONLY; clearing the flag afterwards leaves FF_ONLY in place.
            if (getLive(enforceLinearHistory) && getLive(operationType) == MergeButtonVM.Operation.Merge) {
                mergeMode.value = GitMergeMode.FF_ONLY
            }
        }
    }

    /**
     * Stays null until the loader returns.
     */
    val autoSquashPreview = mutableProperty<AutoSquashPlan?>(null)
    private var autoSquashPreviewLoading: Boolean = false
    fun loadAutoSquashPreview() {
        // The flag is set before launching and is never reset, so any later call returns at once,
        // even if the load failed or the lifetime ended first.
        if (autoSquashPreviewLoading) return
        autoSquashPreviewLoading = true
        launch(lifetime, ui) {
            // Skips the loader when a plan is already present, since the property is public and
            // may have been set from outside.
            if (autoSquashPreview.value == null) {
                autoSquashPreview.value = autoSquashPreviewLoader()
            }
        }
    }

    /**
     * selectedStatusId is the only mutable part; toMergeSelectOptions reads it for each issue.
     */
    class TargetIssueStatus(
        val issueId: GenericIssueId,
        val selectedStatusId: MutableProperty<String>,
        val defaultStatusId: String,
        val allStatuses: List<IssueStatus>,
        val hasOtherOpenedMergeRequests: Boolean
    )

    companion object {
        suspend fun create(
            lifetime: Lifetime,
            persistence: Persistence,
            operationType: MergeButtonVM.Operation,
            mergeMode: GitMergeMode,
            rebaseMode: GitRebaseMode,
            autoSquashPreview: suspend () -> AutoSquashPlan,
            deleteSourceBranch: Boolean,
            commitMessage: String,
            enforceLinearHistory: Boolean,
            linkedIssues: List<TargetIssueStatus>,
            loadInitialFromPersistence: Boolean = true,
            hideSquashOptions: Boolean = false,
        ): MergeOperationVM {
            // Each key names its own stored value in persistence, so the five keys here all
            // differ.
            val operationType = lifetime.wrapToPersistableEnumProperty(
                mutableProperty(operationType),
                persistence,
                "operationType",
                loadInitialFromPersistence
            )
            val mergeMode = lifetime.wrapToPersistableEnumProperty(
                mutableProperty(mergeMode),
                persistence,
                "mergeMode",
                loadInitialFromPersistence
            )
            val rebaseMode = lifetime.wrapToPersistableEnumProperty(
                mutableProperty(rebaseMode),
                persistence,
                "rebaseMode",
                loadInitialFromPersistence
            )
            // The starting value is always true, not a caller argument; a persisted value replaces
            // it when loadInitialFromPersistence is set. With the squash options hidden there is no
            // auto-squash choice at all.
            val autoSquash = if (hideSquashOptions) null else lifetime.wrapToPersistableBooleanProperty(
                mutableProperty(true),
                persistence,
                "autoSquash",
                loadInitialFromPersistence
            )
            val deleteSourceBranch = lifetime.wrapToPersistableBooleanProperty(
                mutableProperty(deleteSourceBranch),
                persistence,
                "deleteSourceBranch",
                loadInitialFromPersistence
            )
            // Not persisted, so both always start from the caller's arguments.
            val commitMessage = mutableProperty(commitMessage)
            val enforceLinearHistory = mutableProperty(enforceLinearHistory)

            return MergeOperationVM(
                lifetime = lifetime,
                operationType = operationType,
                mergeMode = mergeMode,
                rebaseMode = rebaseMode,
                autoSquash = autoSquash,
                autoSquashPreviewLoader = autoSquashPreview,
                deleteSourceBranch = deleteSourceBranch,
                commitMessage = commitMessage,
                enforceLinearHistory = enforceLinearHistory,
                linkedIssues = linkedIssues
            )
        }
    }

    /**
     * Every getLive call inside the block registers a dependency, so the returned function yields
     * options built from the current property values.
     */
    fun toMergeSelectOptions(): XTrackable.() -> MergeSelectOptions {
        return live {
            val operation = when (getLive(operationType)) {
                MergeButtonVM.Operation.Merge -> MergeSelectOptions.Operation.Merge
                // Both rebase variants map to Rebase; whether commits are squashed is carried
                // separately by squashMode.
                MergeButtonVM.Operation.Rebase, MergeButtonVM.Operation.RebaseSquash -> MergeSelectOptions.Operation.Rebase
            }
            val mergeMode = getLive(mergeMode)
            val rebaseMode = getLive(rebaseMode)
            // RebaseSquash gives ALL whatever autoSquash holds. Any other operation gives AUTO
            // only when autoSquash exists and is true, so even Merge with autoSquash true yields
            // AUTO. A null or false autoSquash gives NONE.
            val squashMode = when {
                getLive(operationType) == MergeButtonVM.Operation.RebaseSquash -> GitSquashMode.ALL
                else -> autoSquash?.takeIf { getLive(it) == true }?.let { GitSquashMode.AUTO } ?: GitSquashMode.NONE
            }
            val commitMessage = getLive(commitMessage)
            val deleteSourceBranch = getLive(deleteSourceBranch)
            // Produces one entry per linked issue, in list order, using its currently selected
            // status id.
            val targetStatusesForLinkedIssues = linkedIssues.map {
                TargetStatusForLinkedIssue.fromGenericIssueId(it.issueId, getLive(it.selectedStatusId))
            }
            MergeSelectOptions(
                operation,
                mergeMode,
                rebaseMode,
                squashMode,
                commitMessage,
                deleteSourceBranch,
                targetStatusesForLinkedIssues
            )
        }
    }
}
