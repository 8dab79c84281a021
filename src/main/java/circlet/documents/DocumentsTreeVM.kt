package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.common.documents.FolderPermissions
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.reactive.MutableProperty
import runtime.reactive.Signal
import runtime.reactive.debounce
import runtime.reactive.mutableProperty
import runtime.ui
import runtime.ui.AsyncLazyModel

/**
 * Shared by this package's tree helpers, so they log under one name.
 */
internal val log: KLogger = KLoggers.logger("DocumentsTreeVM.kt")

/**
 * The documents tree of [treeDataProvider]: its nodes load their children when opened, and the
 * folders that change while shown are loaded again together, a moment after the last change.
 */
class DocumentsTreeVM(
    override val lifetime: Lifetime,
    val treeDataProvider: DocumentsTreeDataProvider
) : Lifetimed {
    /** The containers to load again; a null entry stands for the top of the tree. */
    private val updatedFolders: MutableProperty<Set<DocumentsTreeItem.ItemsContainer?>> = mutableProperty(emptySet())

    val asyncModel: AsyncLazyModel.AsyncTreeModel<String, DocumentsTreeItem> = AsyncLazyModel.treeModel(this, NodeKey) { item ->
        // the root folder item and null both stand for the top of the tree
        val node = item.takeUnless { it.isRootFolder() }
        treeDataProvider.loadChildren(node, ChildrenCallback(updatedFolders, treeDataProvider, node)) ?: emptyList()
    }

    /** The containers whose children were loaded again. */
    val foldersUpdatedSignal: Signal<Set<DocumentsTreeItem.ItemsContainer>> = Signal.create()

    init {
        updatedFolders.changes.debounce(FOLDERS_UPDATE_DELAY_MS).forEach(lifetime) { folders ->
            if (folders.isNotEmpty()) {
                updatedFolders.value = emptySet()
                launch(lifetime, ui) {
                    updateFolders(folders.mapTo(LinkedHashSet()) { it ?: treeDataProvider.rootFolderItem })
                }
            }
        }
    }

    companion object {
        private const val FOLDERS_UPDATE_DELAY_MS = 300L

        /**
         * The nearest folder above [folder] that the member may view, or null.
         */
        fun firstAvailableParent(folder: Ref<DocumentFolder>, treeDataProvider: DocumentsTreeDataProvider): Ref<DocumentFolder>? =
            with(treeDataProvider) {
                generateSequence(folder.resolve().parent) { it.resolve().parent }
                    .firstOrNull { FolderPermissions.canView(it.resolve().toPermissionsChecker()) }
            }
    }
}
