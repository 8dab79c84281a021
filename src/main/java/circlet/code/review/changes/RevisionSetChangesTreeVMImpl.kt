/*
 * Presents a fixed set of commit changes as a changes tree. The change list, its completeness flag
 * and the diff sizes are taken once at construction, and every file gets a zero discussion
 * counter. The tree and navigation models are built from this object and the shared selection
 * property.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitDiffSize
import circlet.client.api.ProjectKey
import circlet.code.api.DiscussionCounter
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.property
import runtime.reactive.refComparable
import runtime.ui.TocNode
import runtime.ui.TocTreeModel

class RevisionSetChangesTreeVMImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    changes: LimitedList<GitCommitChangeInRepository>,
    diffSize: Map<GitCommitChangeInRepository, GitDiffSize>,
    override val selectedChange: MutableProperty<GitCommitChangeInRepository?>,
    override val highlightedChange: Property<GitCommitChangeInRepository?>,
    private val projectKey: ProjectKey,
    private val repositoryName: String,
) : ChangesTreeVM<GitCommitChangeInRepository> {

    /**
     * A shared closure object, so every instance uses the same key function for tree nodes.
     */
    override val keyFn: (TocNode<ChangeTreeItemVM<GitCommitChangeInRepository>>) -> Any = RevisionSetChangesTreeVMImplKeyFnClosure

    override val changes: List<GitCommitChangeInRepository> = changes.list

    /**
     * Read from the LimitedList once, at construction.
     */
    override val changesComplete: Boolean = changes.isComplete()

    override val diffSize: RefComparableMap<GitCommitChangeInRepository, GitDiffSize> = diffSize.refComparable()

    /**
     * Every change maps to the same values, DiscussionCounter.ZERO and true, so counters never
     * differ between files. The map is wrapped in a property that is set once here.
     */
    override val filesToDetails: Property<RefComparableMap<GitCommitChangeInRepository, FileDetails>> =
        property(changes.list.associateWith { _ ->
            FileDetails(DiscussionCounter.ZERO, true)
        }.refComparable())

    /**
     * Receives this during construction, while navigation below is still uninitialized.
     */
    override val treeModel: TocTreeModel<ChangeTreeItemVM<GitCommitChangeInRepository>> = commitChangeTocTreeModel(this)

    /**
     * Each item shows the new path, or the old path when new is null, or "n/a" when both are null.
     * For example, a change with new null and old path a/b.kt is listed as a/b.kt.
     */
    override val navigation: ChangesTreeNavigationVMImpl<GitCommitChangeInRepository> =
        ChangesTreeNavigationVMImpl(
            lifetime,
            property(changes.list),
            selectedChange,
            convertItem = { item ->
                val file = item.change.new ?: item.change.old
                val fileName = file?.let { it.path } ?: "n/a"
                ChangesTreeNavigationItem(
                    fileName,
                    item.change.getChangeTypeIcon(),
                    item.change.diffSize
                )
            }
        )
}
