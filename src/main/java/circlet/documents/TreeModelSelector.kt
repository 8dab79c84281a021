/*
 * Exposes the tree model only once loading has finished. It returns the model when the status is
 * Loaded, and null while loading or in any other state.
 */
package circlet.documents

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.ui.AsyncLazyModel

private object TreeModelSelector :
    (Lifetimed, LoadingValue<Unit>, AsyncLazyModel.AsyncTreeModel<String, DocumentsTreeItem>) -> AsyncLazyModel.AsyncTreeModel<String, DocumentsTreeItem>? {
    override fun invoke(
        map: Lifetimed,
        status: LoadingValue<Unit>,
        model: AsyncLazyModel.AsyncTreeModel<String, DocumentsTreeItem>
    ): AsyncLazyModel.AsyncTreeModel<String, DocumentsTreeItem>? =
        if (status is LoadingValue.Loaded) model else null
}
