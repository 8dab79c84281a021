/*
 * Builds the file-list state for reviewing a merge request. It turns the merge preview's files
 * into tree leaves and picks the initially selected file by its path. It then passes the
 * selection, highlight, discussions and repository name to mergeRequestChangesTreeModel, which
 * returns the loading tree VM.
 */
package circlet.code.review.changes

import circlet.client.api.GitMergedFile
import circlet.client.api.code.normalizeFilePath
import circlet.code.api.MergeRequestRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.getBranchPair
import circlet.code.compare.CompareBranchesChangesTreeVM
import circlet.code.review.MergePreviewWithFiles
import circlet.code.review.ReviewChangesReadingVM
import circlet.code.review.ReviewVM
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.mutableProperty
import runtime.ui.leafs

class ReviewFilesVMImpl(
    override val lifetime: Lifetime,
    reviewVm: ReviewVM<MergeRequestRecord>,
    reviewChangesReadingModel: ReviewChangesReadingVM,
    private val mergePreview: MergePreviewWithFiles,
    file: String?,
    override val discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
) : ReviewFilesVM<GitMergedFile>, Lifetimed {
    /**
     * Leaves of the tree built from the preview files, in tree order; they are used only to
     * resolve the initial selection.
     */
    private val sortedChanges = buildFilesTreeModel(mergePreview.files).leafs()
    /**
     * Both paths go through normalizeFilePath before comparing. A null file, or a file with no
     * matching leaf, leaves the selection null.
     */
    val selectedChange = mutableProperty(file?.let { targetName -> sortedChanges.firstOrNull { it.name.normalizeFilePath() == targetName.normalizeFilePath() } })
    val highlightedChange: MutableProperty<GitMergedFile?> = mutableProperty(null)
    /**
     * The repository comes from the review's branch pair and is resolved once, at construction.
     */
    private val repositoryName = reviewVm.reviewRef.resolve().getBranchPair().repository

    override val changesTreeModel: LoadingProperty<CompareBranchesChangesTreeVM> =
        mergeRequestChangesTreeModel(
            reviewChangesReadingModel,
            reviewVm.participantsRefAsync,
            discussions,
            selectedChange,
            highlightedChange,
            repositoryName,
            mergePreview,
            reviewVm.meRef.id
        )
}
