package circlet.code.review.changes

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitEntryType
import circlet.client.api.getVisiblePath
import circlet.code.api.ChangeInReview
import runtime.ui.leafs

/**
 * The review's changes in the order of the files tree: by repository (in the order they first
 * come), and in each, directories before files, by name. With [filesOnly] the changes of entries
 * that aren't files are left out (see [filterNonFiles]).
 */
fun sortReviewChanges(changes: List<ChangeInReview>, filesOnly: Boolean): List<ChangeInReview> {
    // groupBy keeps repositories in first-seen order; the leaves of each tree come directories
    // first, then files, by name.
    val sorted = changes.groupBy { it.repository }.values.flatMap { inRepository ->
        buildFilesTreeModel(inRepository) { it.change.getVisiblePath() }.leafs()
    }
    // Filtering after sorting keeps the tree order of the remaining changes.
    return if (filesOnly) sorted.filter { it.change.isOfFile() } else sorted
}

/**
 * Drops the changes of directories and of submodules (git links); files and symbolic links stay,
 * and so does a change that tells no entry type.
 */
fun filterNonFiles(changes: List<GitCommitChangeInRepository>): List<GitCommitChangeInRepository> =
    changes.filter { it.change.isOfFile() }

/**
 * The new side tells the type; the old side is read only when there is no new one, as for a
 * deletion.
 */
private fun GitCommitChange.isOfFile(): Boolean =
    when ((new ?: old)?.type) {
        GitEntryType.DIRECTORY, GitEntryType.GITLINK -> false
        GitEntryType.FILE, GitEntryType.SYMLINK, null -> true
    }
