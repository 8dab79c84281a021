/*
 * Models the nodes of the documents tree as a sealed hierarchy: a document leaf, folder
 * containers, a fixed shared-with-me node and the root folder. Names, locations, descriptions and
 * deleted flags are derived properties that recompute from the wrapped live document or folder.
 * Drag and drop checks ask the permission checkers, while hasParent climbs the folder parent chain
 * by resolving references one level at a time. Equality and hashing use only the string key.
 */
package circlet.documents

import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentLocation
import circlet.client.api.DocumentsFolderLocation
import circlet.client.api.DocumentsLocation
import circlet.client.api.DocumentsTabsLocation
import circlet.client.api.FolderIdentifier
import circlet.client.api.Navigator
import circlet.client.api.documents.DocumentsSearchHighlights
import circlet.common.documents.DocumentPermissionChecker
import circlet.common.documents.DocumentPermissions
import circlet.common.documents.FolderPermissionChecker
import circlet.common.documents.FolderPermissions
import circlet.platform.api.Ref
import circlet.platform.client.property
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property
import runtime.routing.Location

/**
 * Folder keys get an f- prefix and document keys a d- prefix, so a folder and a document with the
 * same id, say 42, give f-42 and d-42 and never collide.
 */
internal fun DocumentFolder.treeKey() = "f-${id}"

// True if this folder or any of its ancestors has the given id.
private fun DocumentFolder.hasParent(id: String): Boolean {
    // Recursion climbs one ancestor per call until the id matches or a folder without parent is
    // reached; the folder itself matches first.
    if (this.id == id) return true
    val parentRef = parent
    if (parentRef != null && parentRef.hasParent(id)) return true
    return false
}

/**
 * Same climb as the folder version, but the reference id is compared first and the reference is
 * resolved only on a miss to reach the next parent.
 */
private fun Ref<DocumentFolder>.hasParent(id: String): Boolean {
    if (this.id == id) return true
    val parent = resolve().parent
    if (parent != null && parent.hasParent(id)) return true
    return false
}

/**
 * A null item counts as the root, so callers holding no item get root behaviour.
 */
internal fun DocumentsTreeItem?.isRootFolder() = this == null || this is DocumentsTreeItem.RootFolder

sealed class DocumentsTreeItem : Lifetimed {
    abstract val key: String

    abstract val name: Property<String>

    abstract val documentsLocation: Property<DocumentsLocation>

    abstract val documentsTabsLocation: Property<DocumentsTabsLocation>

    abstract val location: Property<Location>

    abstract val highlights: DocumentsSearchHighlights?

    abstract fun canDrag(): Boolean
    abstract fun canDropInto(): Boolean
    abstract fun hasParent(folderId: String): Boolean

    /**
     * Identity by key lets two separately built items for the same document or folder compare
     * equal and hash alike, whatever their other properties hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DocumentsTreeItem) return false

        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    class Document(
        override val lifetime: Lifetime,
        val document: Property<circlet.client.api.Document>,
        override val documentsLocation: Property<DocumentsLocation>,
        override val documentsTabsLocation: Property<DocumentsTabsLocation>,
        val permissionsChecker: Property<DocumentPermissionChecker>,
        override val highlights: DocumentsSearchHighlights? = null
    ) : DocumentsTreeItem() {
        override val name: Property<String> = derived { document.live.notEmptyTitle() }

        override val location: Property<DocumentLocation> =
            derived { Navigator.documents.document(document.live) }

        /**
         * Read from the current document value on each access rather than stored at construction.
         */
        override val key: String
            get() = "d-${document.value.id}"

        override fun canDrag(): Boolean = DocumentPermissions.canBeMoved(permissionsChecker.value)
        override fun canDropInto(): Boolean = false
        /**
         * A document with no folder returns false; otherwise its folder and every folder above it
         * count, so a document in folder A under folder B has parents A and B.
         */
        override fun hasParent(folderId: String): Boolean {
            val ref = document.value.folderRef
            return if (ref != null) ref.hasParent(folderId) else false
        }

        override fun toString(): String {
            return name.value
        }
    }

    /**
     * Nodes that can hold items; location is narrowed to a folder location, and each container
     * carries a folder identifier, a description and a deleted flag.
     */
    sealed class ItemsContainer : DocumentsTreeItem() {
        abstract override val location: Property<DocumentsFolderLocation>

        abstract val permissionsChecker: Property<FolderPermissionChecker>

        abstract val identifier: FolderIdentifier

        abstract val description: Property<circlet.client.api.Document?>

        abstract val deleted: Property<Boolean>
    }

    sealed class ItemsContainerWithFolder : ItemsContainer() {
        abstract val folder: Property<DocumentFolder>
    }

    class Folder(
        override val lifetime: Lifetime,
        override val folder: Property<DocumentFolder>,
        override val documentsLocation: Property<DocumentsLocation>,
        override val documentsTabsLocation: Property<DocumentsTabsLocation>,
        override val permissionsChecker: Property<FolderPermissionChecker>,
        override val highlights: DocumentsSearchHighlights? = null
    ) : ItemsContainerWithFolder() {
        override val name: Property<String> = derived { folder.live.name }

        /**
         * Taken once from the folder's value at construction, unlike key, which reads the current
         * value on every access.
         */
        override val identifier: FolderIdentifier.Id = FolderIdentifier.Id(folder.value.id)

        override val location: Property<DocumentsFolderLocation> =
            derived { Navigator.documents.folder(folder.live.alias) }

        // The folder's cover document, unless it is archived
        override val description: Property<circlet.client.api.Document?> =
            derived { folder.live.cover?.property()?.live?.takeUnless { document -> document.archived } }

        override val deleted: Property<Boolean> = derived { folder.live.archived }

        override val key: String
            get() = folder.value.treeKey()

        override fun canDrag(): Boolean = FolderPermissions.canBeMoved(permissionsChecker.value)
        /**
         * Unlike documents, a folder can take drops when its permissions allow moving items into
         * it.
         */
        override fun canDropInto(): Boolean = FolderPermissions.canMoveTo(permissionsChecker.value)
        override fun hasParent(folderId: String): Boolean = folder.value.hasParent(folderId)

        override fun toString(): String {
            return name.value
        }
    }

    /**
     * Virtual container with a constant key and name and no backing folder, so it can't be
     * dragged, takes no drops and has no parents.
     */
    class SharedWithMe(
        override val lifetime: Lifetime,
        override val documentsLocation: Property<DocumentsLocation>,
        override val documentsTabsLocation: Property<DocumentsTabsLocation>
    ) : ItemsContainer() {
        override val key: String = ID

        override val name: Property<String> = property(NAME)

        override val location: Property<DocumentsFolderLocation> =
            derived {
                // Derived from the tabs location, so the target follows changes to it.
                documentsTabsLocation.live.folders.sharedWithMe
            }

        override val permissionsChecker: Property<FolderPermissionChecker> =
            property(SharedFolderPermissions)

        override val identifier: FolderIdentifier = FolderIdentifier.SharedWithMe

        override var highlights: DocumentsSearchHighlights? = null
            private set

        override val description: Property<Nothing?> = property(null)

        override val deleted: Property<Boolean> = property(false)

        override fun canDrag(): Boolean = false
        override fun canDropInto(): Boolean = false
        override fun hasParent(folderId: String): Boolean = false

        override fun toString(): String {
            return ID
        }

        companion object {
            const val ID = "shared-with-me"
            const val NAME = "Shared with me"
        }
    }

    /**
     * Top container whose key is a constant, so it is the same tree node whichever folder it
     * wraps; it can take drops but can't be dragged and has no parents.
     */
    class RootFolder(
        override val lifetime: Lifetime,
        override val folder: Property<DocumentFolder>,
        override val documentsLocation: Property<DocumentsLocation>,
        override val documentsTabsLocation: Property<DocumentsTabsLocation>,
        override val permissionsChecker: Property<FolderPermissionChecker>
    ) : ItemsContainerWithFolder() {
        override val key: String = ID

        override val name: Property<String> = derived { folder.live.name }

        override val location: Property<DocumentsFolderLocation> = derived {
            documentsTabsLocation.live.folders
        }

        override val identifier: FolderIdentifier = FolderIdentifier.Root

        override var highlights: DocumentsSearchHighlights? = null
            private set

        // The folder's cover document, unless it is archived
        override val description: Property<circlet.client.api.Document?> =
            derived { folder.live.cover?.property()?.live?.takeUnless { document -> document.archived } }

        override val deleted: Property<Boolean> = property(false)

        override fun canDrag(): Boolean = false
        override fun canDropInto(): Boolean = FolderPermissions.canMoveTo(permissionsChecker.value)
        override fun hasParent(folderId: String): Boolean = false

        override fun toString(): String {
            return name.value
        }

        /**
         * Only another RootFolder matches, and since both keys are the constant ID, any two
         * RootFolder items are equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is RootFolder && other.key == key
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }

        companion object {
            const val ID = "root-folder"
            const val NAME_IN_TREE = "Documents"
        }
    }
}
