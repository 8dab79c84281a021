/*
 * Returns the selected item, or the current folder cast to a tree item when nothing is selected.
 */
package circlet.documents

import libraries.coroutines.extra.Lifetimed

private object SelectedItemSelector : (Lifetimed, DocumentsTreeItem?, DocumentsTreeItem.ItemsContainer) -> DocumentsTreeItem {
    override fun invoke(map: Lifetimed, selectedItem: DocumentsTreeItem?, currentFolder: DocumentsTreeItem.ItemsContainer): DocumentsTreeItem =
            selectedItem ?: currentFolder as DocumentsTreeItem
}
