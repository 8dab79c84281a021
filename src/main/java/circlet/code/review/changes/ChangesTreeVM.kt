/*
 * Declares the view-model contract for a change tree. It covers the flat change list and whether
 * that list is complete, a tree model of change items with a key function for its nodes,
 * per-change diff sizes and file details, selected and highlighted changes, and navigation.
 */
package circlet.code.review.changes

import circlet.client.api.GitDiffSize
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.ui.TocNode
import runtime.ui.TocTreeModel

interface ChangesTreeVM<TChange> : Lifetimed {
    val changes: List<TChange>

    val changesComplete: Boolean

    val treeModel: TocTreeModel<ChangeTreeItemVM<TChange>>

    val keyFn: (TocNode<ChangeTreeItemVM<TChange>>) -> Any

    val diffSize: RefComparableMap<TChange, GitDiffSize?>

    val selectedChange: MutableProperty<TChange?>

    val highlightedChange: Property<TChange?>

    val filesToDetails: Property<RefComparableMap<TChange, FileDetails?>>

    val navigation: ChangesTreeNavigationVM
}
