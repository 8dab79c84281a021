/*
 * Describes what a change tree row shows for one change: icon, entry type and visible path, plus
 * reactive highlight, file details and diff size.
 */
package circlet.code.review.changes

import circlet.client.api.GitDiffSize
import circlet.client.api.GitEntryType
import runtime.reactive.Property

interface ChangeTreeItemVM<TChange> {
    val change: TChange
    val changeTypeIcon: ChangeTreeItemIcon?
    val type: GitEntryType?
    val visiblePath: String
    val detachedFromCommit: String?
    val isHighlighted: Property<Boolean>
    val fileDetails: Property<FileDetails?>
    val diffSize: Property<GitDiffSize?>
}
