package runtime.ui

object AsyncLazyModel {
    /**
     * A tree whose children are loaded when a node is opened; a null key names the root.
     */
    interface AsyncTreeModel<TKey, TItem> {
        suspend fun children(key: TKey?): List<TItem>
    }
}
