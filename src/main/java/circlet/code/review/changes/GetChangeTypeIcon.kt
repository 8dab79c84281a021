package circlet.code.review.changes

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeType

/** A modified file whose path differs between the sides shows as renamed from its old path. */
fun GitCommitChange.getChangeTypeIcon(): ChangeTreeItemIcon = when (changeType) {
    GitCommitChangeType.ADDED -> ChangeTreeItemIcon.Added
    GitCommitChangeType.DELETED -> ChangeTreeItemIcon.Deleted
    GitCommitChangeType.MODIFIED -> {
        val oldPath = old?.path
        val newPath = new?.path
        // A modified change that lacks the path on either side shows as plainly modified.
        if (oldPath != null && newPath != null && oldPath != newPath) ChangeTreeItemIcon.Renamed(oldPath) else ChangeTreeItemIcon.Modified
    }
}
