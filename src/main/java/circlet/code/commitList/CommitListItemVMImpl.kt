/*
 * Builds one commit row's view model by deriving its reactive state from the shared list model.
 * Selection is mapped from the list's selected revision set, and the default branch and status are
 * looked up in the list's maps. Clicks go through toggleSelected, which picks a selection action
 * from the Ctrl key, the checkbox hint and the click target. It then replaces the whole shared
 * set, so every row's isSelected updates through its own mapping.
 */
package circlet.code.commitList

import circlet.client.api.BranchInfo
import circlet.client.api.FulfillmentStatus
import circlet.client.api.PR_Project
import circlet.code.api.GitCommitWithGraph
import circlet.code.toRepositoryCommitId
import circlet.common.commits.RepositoryCommitId
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property
import runtime.reactive.property.map

class CommitListItemVMImpl(
    override val lifetime: Lifetime,
    private val listModel: CommitListVM,
    override val commitWithGraph: GitCommitWithGraph,
    override val index: Int,
    read: Boolean? = null,
    override val onExternalStatusClick: (() -> Unit)? = null
) : CommitListItemVM, Lifetimed {

    override val project: PR_Project get() = listModel.project

    /**
     * When the list has no selection set, the row stays unselected through a constant false
     * property.
     */
    override val isSelected: Property<Boolean> =
        listModel.selectedRevisions?.let { prop ->
            map(prop) {
                it.contains(commitWithGraph.toRepositoryCommitId())
            }
        } ?: property(false)

    private enum class SelectAction { ADD, REMOVE, SET_EMPTY, SET_SINGLE, DO_NOTHING }

    override val defaultBranch: Property<BranchInfo?> = map(listModel.repoDefaultBranches) {
        it[commitWithGraph.repositoryName]
    }

    /**
     * Status is looked up by the commit id string alone, and a null status map yields a null
     * status.
     */
    override val commitStatus: Property<FulfillmentStatus?> = map(listModel.revisionToStatus) {
        it?.get(revision)
    }

    override val maxGraphWidth: Property<Int?> = listModel.maxGraphWidth

    override val isRead: Property<Boolean?> = property(read)

    /**
     * With a handler present, clicking the automation icon runs it and, unless Ctrl is held, also
     * makes this commit the only selection.
     */
    private val doToggleSelected: (isCtrlDown: Boolean, isAlreadySelectedHint: Boolean?, CommitRowClickTarget) -> Unit = lambda@{ isCtrlDown, isAlreadySelectedHint, target ->
        val selectedRevisions = listModel.selectedRevisions ?: return@lambda
        val selectedCommitsIds = selectedRevisions.value
        val isSelected = isSelected.value

        if (onExternalStatusClick != null && target == CommitRowClickTarget.AUTOMATION_ICON) {
            onExternalStatusClick.invoke()
        }

        val commitId = commitWithGraph.toRepositoryCommitId()
        // Branches are checked in order. Without a hint or Ctrl, clicking the only selected commit
        // clears the set, while clicking one of three selected commits narrows the selection to
        // it. With Ctrl and multi-selection off, an unselected commit is added only when nothing
        // else is selected.
        val toggleAction = when {
            onExternalStatusClick != null && target == CommitRowClickTarget.AUTOMATION_ICON && !isCtrlDown -> SelectAction.SET_SINGLE
            // A true hint adds this commit, or replaces the selection when multi-selection is off,
            // and a false hint removes it whatever the Ctrl state.
            isAlreadySelectedHint == true -> if (listModel.isMultiSelectionEnabled) SelectAction.ADD else SelectAction.SET_SINGLE
            isAlreadySelectedHint == false -> SelectAction.REMOVE
            isAlreadySelectedHint == null && isCtrlDown && isSelected -> SelectAction.REMOVE
            isAlreadySelectedHint == null && isCtrlDown -> if (listModel.isMultiSelectionEnabled || selectedCommitsIds.isEmpty()) SelectAction.ADD else SelectAction.DO_NOTHING
            isAlreadySelectedHint == null && isSelected && selectedCommitsIds.size == 1 -> SelectAction.SET_EMPTY
            else -> SelectAction.SET_SINGLE
        }
        val set: Set<RepositoryCommitId> = when (toggleAction) {
            SelectAction.ADD -> selectedCommitsIds.plus(commitId)
            SelectAction.REMOVE -> selectedCommitsIds.minus(commitId)
            SelectAction.DO_NOTHING -> selectedCommitsIds
            SelectAction.SET_EMPTY -> emptySet()
            SelectAction.SET_SINGLE -> setOf(commitId)
        }
        // The new set is written back whole, which reaches every row mapped over it.
        selectedRevisions.value = set
    }

    /**
     * Null tells the UI the row cannot be selected, which happens whenever the list has no
     * selection set.
     */
    override val toggleSelected: ((isCtrlDown: Boolean, isChecked: Boolean?, target: CommitRowClickTarget) -> Unit)? = when {
        listModel.isSelectionEnabled -> doToggleSelected
        else -> null
    }
}
