package circlet.code.review

import circlet.client.api.GitMergeStatus
import circlet.client.api.PR_Project
import circlet.code.api.MergeRequestRecord
import circlet.code.api.MergeRequestStatus
import circlet.code.api.ProtectedBranchSettings
import circlet.code.api.SafeMergeMessage
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Ref
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.Property

interface MergeButtonVM : Lifetimed {
    /**
     * navigateToCommit is a plain String and is never null, even when the merge fails.
     */
    class MergeResult(val success: Boolean, val message: String, val navigateToCommit: String)

    val mergeRequest: Ref<MergeRequestRecord>

    val mergePreview: Property<MergeRequestStatus?>

    val projectRef: Ref<PR_Project>

    val repository: String

    val operation: LoadingProperty<MergeOperationVM>

    val mergeStatus: Property<GitMergeStatus?>

    val targetBranchSettings: LoadingProperty<ProtectedBranchSettings?>

    /**
     * A null result is a separate outcome from a MergeResult whose success is false.
     */
    suspend fun merge(): MergeResult?

    val isSafeMerge: Property<Boolean>

    val isSafeMergeStarting: Property<Boolean>

    val isSafeMergeStopping: Property<Boolean>

    /**
     * The channel is nullable, so callers must handle a start or stop that yields no stream.
     */
    suspend fun startSafeMerge(): InitializedChannel<SafeMergeMessage, SafeMergeMessage?>?

    suspend fun stopSafeMerge(): InitializedChannel<SafeMergeMessage, SafeMergeMessage?>?

    enum class Operation {
        // These are the merge strategies available as MergeOperationVM choices.
        Merge, Rebase, RebaseSquash
    }
}
