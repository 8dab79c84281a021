/*
 * Adapts a Git commit change into a change-tree item, taking its icon, entry type and display path
 * from the new and old sides of the change.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitDiffSize
import circlet.client.api.GitEntryType
import runtime.reactive.Property

class GitCommitChangeTreeItemVMImpl(
    override val change: GitCommitChangeInRepository,
    override val isHighlighted: Property<Boolean>,
    override val fileDetails: Property<FileDetails?>,
    override val diffSize: Property<GitDiffSize?>
) : ChangeTreeItemVM<GitCommitChangeInRepository> {

    override val changeTypeIcon = change.change.getChangeTypeIcon()

    /**
     * The new side wins; when it is null, the old side's type is used, and the result is null if
     * both sides are null.
     */
    override val type = change.change.new?.type ?: change.change.old?.type

    /**
     * Falls back to "n/a" when both sides are null.
     */
    override val visiblePath: String = (change.change.new ?: change.change.old)?.path ?: "n/a"

    override val detachedFromCommit: String?
        get() {
            // A value comes back only for a change flagged detached that has exactly one
            // constituent commit; zero or several commits give null.
            return if (change.change.detached == true) change.change.constituentCommits?.singleOrNull() else null
        }
}
