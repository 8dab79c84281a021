package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import runtime.reactive.property
import runtime.reactive.property.map
import runtime.ui.RootGroupId
import runtime.ui.TocGroup
import runtime.ui.TocTreeModel

/**
 * The changes of [vm] as a tree of their directories, each item following the highlighted change and
 * the file details of [vm]; changes of several repositories get a root group per repository.
 */
fun commitChangeTocTreeModel(vm: ChangesTreeVM<GitCommitChangeInRepository>): TocTreeModel<ChangeTreeItemVM<GitCommitChangeInRepository>> =
    with(vm) {
        // Each item follows the highlight and the file details as they change, but reads the diff
        // size only once.
        val items = changes.map { change ->
            GitCommitChangeTreeItemVMImpl(
                change,
                map(highlightedChange) { it == change },
                map(filesToDetails) { it[change] },
                property(diffSize[change])
            )
        }
        val byRepository = items.groupBy { it.change.repository }
        // With zero or one repository there is no repository level, and the tree starts at the
        // directories.
        if (byRepository.size <= 1) {
            buildFilesTreeModel<ChangeTreeItemVM<GitCommitChangeInRepository>>(items) { it.visiblePath }
        } else {
            // Repositories come in the order their first change appears in the list.
            TocTreeModel(byRepository.map { (repository, inRepository) ->
                TocGroup(RootGroupId(repository), repository, buildFilesTreeModel<ChangeTreeItemVM<GitCommitChangeInRepository>>(inRepository) { it.visiblePath }.roots)
            })
        }
    }
