package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.code.normalizeFilePath
import runtime.ui.TocEntry
import runtime.ui.TocGroup
import runtime.ui.TocNode

/** Keys a file by its repository and normalized path, a group by its id, so nodes match across rebuilds. */
internal object RevisionSetChangesTreeVMImplKeyFnClosure : (TocNode<ChangeTreeItemVM<GitCommitChangeInRepository>>) -> Any {
    override fun invoke(node: TocNode<ChangeTreeItemVM<GitCommitChangeInRepository>>): Any = when (node) {
        is TocEntry -> node.value.change.repository to normalizeFilePath(node.value.visiblePath)
        is TocGroup -> node.id
    }
}
