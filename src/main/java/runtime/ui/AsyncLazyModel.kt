package runtime.ui

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.ManualCellImpl
import runtime.reactive.repeatableCell

object AsyncLazyModel {
    /**
     * A tree whose children are loaded when a node is opened and kept until the node is updated;
     * a null node is the root. Used on the UI thread.
     */
    interface AsyncTreeModel<TKey, TItem> {
        /** The loaded children by the key of their node; [ManualCellImpl.repeat] shows the latest loads. */
        val nodes: ManualCellImpl<Map<TKey, List<TItem>>>

        /** The children of [node], loaded on the first call. */
        suspend fun children(node: TItem?): List<TItem>

        /**
         * True once the node has been loaded, even when it has no children.
         */
        fun isCached(node: TItem?): Boolean

        /** Loads the children of [node] again. */
        suspend fun updateNode(node: TItem?)
    }

    /** A tree over [load], its nodes told apart by [key]. */
    fun <TKey, TItem> treeModel(
        lifetimed: Lifetimed,
        key: (TItem?) -> TKey,
        load: suspend (TItem?) -> List<TItem>
    ): AsyncTreeModel<TKey, TItem> = AsyncTreeModelImpl(lifetimed, key, load)
}

private class AsyncTreeModelImpl<TKey, TItem>(
    lifetimed: Lifetimed,
    private val key: (TItem?) -> TKey,
    private val load: suspend (TItem?) -> List<TItem>
) : AsyncLazyModel.AsyncTreeModel<TKey, TItem> {
    /**
     * Children by key(node), in the order they were first loaded.
     */
    private val loaded = LinkedHashMap<TKey, List<TItem>>()

    /**
     * The cell gets a copy, so later loads leave an already published map unchanged.
     */
    override val nodes: ManualCellImpl<Map<TKey, List<TItem>>> = lifetimed.repeatableCell(emptyMap()) { LinkedHashMap(loaded) }

    override suspend fun children(node: TItem?): List<TItem> =
        loaded[key(node)] ?: load(node).also {
            loaded[key(node)] = it
            // Publishes the map with the new children.
            nodes.repeat()
        }

    override fun isCached(node: TItem?): Boolean = key(node) in loaded

    override suspend fun updateNode(node: TItem?) {
        // Replaces the cached children, also for a node never loaded before.
        loaded[key(node)] = load(node)
    }
}
