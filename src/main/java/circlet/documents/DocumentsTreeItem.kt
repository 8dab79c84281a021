package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.platform.api.Ref
import circlet.platform.client.resolve

/**
 * The prefix keeps folder keys apart from other item keys in the same tree.
 */
internal fun DocumentFolder.treeKey() = "f-${id}"

// True if this folder or any of its ancestors has the given id.
private fun DocumentFolder.hasParent(id: String): Boolean {
    if (this.id == id) return true
    val parentRef = parent
    if (parentRef != null && parentRef.hasParent(id)) return true
    return false
}

/**
 * Walks up by resolving each ref, so every ancestor must be resolvable; a cycle in parents would
 * recurse without end.
 */
private fun Ref<DocumentFolder>.hasParent(id: String): Boolean {
    if (this.id == id) return true
    val parent = resolve().parent
    if (parent != null && parent.hasParent(id)) return true
    return false
}

/**
 * A null item counts as the root folder.
 */
internal fun DocumentsTreeItem?.isRootFolder() = this == null || this is DocumentsTreeItem.RootFolder
