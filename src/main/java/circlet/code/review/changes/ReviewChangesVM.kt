/*
 * Defines what a review's changes screen works against: which commits are selected, with
 * operations to select all, unread or none and to detach the selection. It also holds filters,
 * loading properties for the file set, the change tree and the discussions, and an overall
 * readiness value. `detachSelectedCommits` suspends, so it must be called from a coroutine.
 */
package circlet.code.review.changes

import circlet.code.api.FileSetInReview
import circlet.code.api.GitCommitWithMessageUnfurls
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.ReviewCommitIn
import circlet.code.commitList.CommitListVM
import circlet.common.commits.RepositoryCommitId
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property

interface ReviewChangesVM {
    val selectedCommits: Property<Set<RepositoryCommitId>>
    val allCommitsSelected: Property<Boolean>
    val showOnlyChangesOwnedByMe: MutableProperty<Boolean>
    /**
     * Nullable, so an implementation can leave out the merge-preview toggle.
     */
    val showMergePreview : MutableProperty<Boolean>?
    val missingCommitsReplaceSuggestion: Property<Map<ReviewCommitIn, GitCommitWithMessageUnfurls>>
    val filesSet: LoadingProperty<FileSetInReview>
    val commitListModel: CommitListVM
    /**
     * The star projection lets the tree hold any change type. A null value means there is no tree.
     */
    val changesTreeModel: LoadingProperty<ChangesTreeVM<*>?>
    val discussions: LoadingProperty<ObservableMutableMap<String, PropagatedCodeDiscussion>>
    val readiness: Property<LoadingValue<Any>>

    fun selectAllCommits()
    fun selectUnreadCommits()
    fun deselectAllCommits()
    suspend fun detachSelectedCommits()
}
