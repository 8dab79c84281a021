/*
 * Defines the "documents" metrics event group and the Metrics helpers that report Documents UI
 * actions. Server-side events share column sets through three abstract bases: DocumentsEvent
 * carries project and container columns, and DocumentEvent and DocumentFolderEvent add document or
 * folder identity on top of it. Each singleton object below is one named event. Client events
 * derive from DocumentsClientEvent and declare their own enum columns such as tab, origin and
 * target. Each send function picks one client event, passes it to Metrics.event, and sets that
 * event's columns inside the block, writing an optional tab only when it is non-null.
 */
package circlet.client.api.metrics

import circlet.client.api.DocumentBodyType
import circlet.client.api.DocumentContainerType
import circlet.client.api.DraftDocumentType
import circlet.common.star.StarredItemKind
import circlet.platform.metrics.product.Metrics
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

/**
 * Records one TabSwitch event. Unlike most senders here, the tab argument is non-null and is
 * always written.
 */
fun Metrics.sendSwitchTab(targetTab: DocumentsTab) {
    event(DocumentsEvents.TabSwitch) {
        it.set(tab, targetTab)
    }
}

/**
 * Records one DocumentCreateClick with bodyType and origin always set. For example, currentTab =
 * null yields an event carrying only bodyType and origin, because the let block never runs.
 */
@Suppress("unused")
fun Metrics.sendCreateDocument(
    bodyType: DocumentBodyType,
    createOrigin: DocumentsCreateOrigin,
    currentTab: DocumentsTab?
) {
    event(DocumentsEvents.DocumentCreateClick) {
        it.set(documentBodyType, bodyType)
        it.set(origin, createOrigin)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

/**
 * Same pattern as sendCreateDocument but for FolderCreateClick, which has no body type column, so
 * only origin and the optional tab are written.
 */
@Suppress("unused")
fun Metrics.sendCreateFolder(createOrigin: DocumentsCreateOrigin, currentTab: DocumentsTab?) {
    event(DocumentsEvents.FolderCreateClick) {
        it.set(origin, createOrigin)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

/**
 * Writes only the tab column of the Search event, and always writes it, since currentTab is
 * non-null here.
 */
@Suppress("unused")
fun Metrics.sendStartSearch(currentTab: DocumentsTab) {
    event(DocumentsEvents.Search) {
        it.set(tab, currentTab)
    }
}

/**
 * Both columns are required by SearchFilterAdded, and both parameters are non-null, so every call
 * fills the whole event.
 */
@Suppress("unused")
fun Metrics.sendSearchFilterAdded(currentTab: DocumentsTab, searchFilter: DocumentsSearchFilter) {
    event(DocumentsEvents.SearchFilterAdded) {
        it.set(tab, currentTab)
        it.set(filter, searchFilter)
    }
}

/**
 * Mirrors sendSearchFilterAdded, with a preset column in place of filter.
 */
@Suppress("unused")
fun Metrics.sendSearchPresetUsed(currentTab: DocumentsTab, searchPreset: DocumentsSearchPreset) {
    event(DocumentsEvents.SearchPresetUsed) {
        it.set(tab, currentTab)
        it.set(preset, searchPreset)
    }
}

/**
 * Chooses one of four star events from the star kind and then writes origin and, when given, tab
 * through the shared base type.
 */
@Suppress("unused")
fun Metrics.sendDocumentsStar(
    documentsOrigin: DocumentsOrigin,
    starKind: StarredItemKind,
    currentTab: DocumentsTab? = null
) {
    // Only document and folder star kinds are reported
    val starEvent: DocumentsEvents.DocumentsStarClientEvent = when (starKind) {
        // For example, DocumentFolderSubscription selects FolderSubscribeStar. Any kind outside
        // these four makes the when yield null, and the ?: return exits before event is ever
        // called, so nothing is recorded.
        StarredItemKind.Document -> DocumentsEvents.DocumentStar
        StarredItemKind.DocumentFolder -> DocumentsEvents.FolderStar
        StarredItemKind.DocumentSubscription -> DocumentsEvents.DocumentSubscribeStar
        StarredItemKind.DocumentFolderSubscription -> DocumentsEvents.FolderSubscribeStar
        else -> null
    } ?: return

    // starEvent is typed as the abstract base, so origin and tab resolve to its abstract columns.
    // One block therefore serves all four concrete star events without a cast.
    event(starEvent) {
        it.set(origin, documentsOrigin)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

/**
 * origin and target are always written. The tab argument defaults to null and is then left unset.
 */
@Suppress("unused")
fun Metrics.sendOpenDocument(
    documentsOrigin: DocumentsOrigin,
    targetType: DocumentsOpenTarget,
    currentTab: DocumentsTab? = null
) {
    event(DocumentsEvents.DocumentOpen) {
        it.set(origin, documentsOrigin)
        it.set(target, targetType)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

/**
 * Identical to sendOpenDocument except that it reports FolderOpen. Its columns carry the same
 * names and enum types.
 */
@Suppress("unused")
fun Metrics.sendOpenFolder(
    documentsOrigin: DocumentsOrigin,
    targetType: DocumentsOpenTarget,
    currentTab: DocumentsTab? = null
) {
    event(DocumentsEvents.FolderOpen) {
        it.set(origin, documentsOrigin)
        it.set(target, targetType)
        currentTab?.let { tabLet -> it.set(tab, tabLet) }
    }
}

/**
 * Every event object below passes this group to MetricsEvent, so all of them are reported under
 * the "documents" group with the COUNTER type.
 */
object DocumentsEvents : MetricsEventGroup(
    "documents",
    "Events related to Documents entities",
    MetricsEventGroup.Type.COUNTER,
    18
) {
    /**
     * Parent class for book, document and folder events
     */
    abstract class DocumentsEvent(
        name: String,
        description: String,
    ) : MetricsEvent(DocumentsEvents, name, description) {
        /**
         * Every book, document and folder event inherits these columns, so subclasses declare only
         * the columns they add.
         */
        val projectId = projectId(optional = true)

        val containerId = long("containerId", "Container ID", true, true)
        val containerType = enum<DocumentContainerType>("containerType", "Type of container", true)
        /**
         * The old-container columns sit beside the current ones, so a single event can carry both
         * a previous and a current container.
         */
        val oldContainerId = long("oldContainerId", "ID of the old container", true, true)
        val oldContainerType = enum<DocumentContainerType>(
            "oldContainerType",
            "Type of old container",
            true
        )
    }

    /**
     * Parent class for document events
     */
    abstract class DocumentEvent(
        name: String,
        description: String,
    ) : DocumentsEvent(name, description) {
        /**
         * Document identity uses the entityId column kind, unlike the long folderId declared in
         * DocumentFolderEvent.
         */
        val documentId = entityId("documentId", "Document ID")
        /**
         * The key "bodyType" matches the key of DocumentCreateClick's own body type column,
         * although the two columns belong to different events.
         */
        val documentBodyType = enum<DocumentBodyType>("bodyType", "Type of document body", false)
    }

    /**
     * Parent class for folder events
     */
    abstract class DocumentFolderEvent(
        name: String,
        description: String,
    ) : DocumentsEvent(name, description) {
        val folderId = long("folderId", "Folder ID", false, true)
        val isRoot = boolean("isRoot", "Whether the folder is a root folder", true)
    }

    /**
     * Book events extend DocumentsEvent directly, so they carry only the project and container
     * columns and no document or folder identity.
     */
    object CreateBook : DocumentsEvent("book-create", "User created a book")

    object AttachBook : DocumentsEvent("book-attach", "User attached a book")

    object DetachBook : DocumentsEvent("book-detach", "User detached a book")

    object MoveBook : DocumentsEvent("book-move", "User moved a book to another project")

    object EditBook : DocumentsEvent("book-edit", "User changed a book")

    object ArchiveBook : DocumentsEvent("book-archive", "User archived a book")

    object AddBookEditor : DocumentsEvent("book-add-editor", "User added a book editor")

    object AddBookEditors : DocumentsEvent("book-add-editors-team", "User added book editors")

    object RemoveBookEditor : DocumentsEvent("book-remove-editor", "User removed a book editor")

    object RemoveBookEditors : DocumentsEvent("book-remove-editors-team", "User removed book editors")

    /**
     * From here on, each document event also carries documentId and bodyType from DocumentEvent.
     */
    object MoveDocument : DocumentEvent("document-move", "User moved a document")

    object CreateDocument : DocumentEvent("document-create", "User created a document")

    object CreateDocumentForBlog : DocumentEvent("document-create-for-blog", "User created a document for the blog")

    object CopyDocument : DocumentEvent("document-copy", "User copied a document")

    object UpdateDocument : DocumentEvent("document-update", "User changed the document name or updated its content")

    object EditDocument : DocumentEvent("document-edit", "User updated document content") {
        /**
         * The column description fixes the unit as minutes, so a session length measured in any
         * other unit must be converted before it is set.
         */
        val duration = long("duration", "Edit session duration in minutes")
        val collaboratorsCount = int("collaboratorsCount", "The number of collaborators")
        /**
         * This is typed by DraftDocumentType and is separate from the inherited bodyType column,
         * which is typed by DocumentBodyType.
         */
        val documentType = enum<DraftDocumentType>("documentType", "Text document format", false)
    }

    object ArchiveDocument : DocumentEvent("document-archive", "User archived a document")

    object DeleteDocumentForever : DocumentEvent("document-delete-forever", "User deleted a document")

    object RestoreDocument : DocumentEvent("document-restore", "User restored a document")

    object AddDocumentEditor : DocumentEvent("document-add-editor", "User added a document editor")

    object AddDocumentEditors : DocumentEvent("document-add-editors-team", "User added document editors")

    object RemoveDocumentEditor : DocumentEvent("document-remove-editor", "User removed a document editor")

    object RemoveDocumentEditors : DocumentEvent("document-remove-editors-team", "User removed document editors")

    /**
     * Folder events carry folderId and isRoot from DocumentFolderEvent, plus the inherited project
     * and container columns.
     */
    object AddFolderEditor : DocumentFolderEvent("folder-add-editor", "User added a folder editor")

    object AddFolderEditors : DocumentFolderEvent("folder-add-editors-team", "User added folder editors")

    object RemoveFolderEditor : DocumentFolderEvent("folder-remove-editor", "User removed a folder editor")

    object RemoveFolderEditors : DocumentFolderEvent("folder-remove-editors-team", "User removed folder editors")

    object ChangeFolderRestrictedState : DocumentFolderEvent(
        "folder-change-restricted-state",
        "User changed a folder restricted state"
    ) {
        /**
         * This is the only folder event that declares a column of its own, recording the
         * restricted state.
         */
        val isRestricted = boolean("isRestricted", "Whether the folder is restricted", true)
    }

    object CreateFolder : DocumentFolderEvent("folder-create", "User created a folder")

    object RenameFolder : DocumentFolderEvent("folder-rename", "User renamed a folder")

    object MoveFolder : DocumentFolderEvent("folder-move", "User moved a folder")

    object RemoveFolder : DocumentFolderEvent("folder-remove", "User removed a folder")

    object ReplaceFolderCover : DocumentFolderEvent("folder-replace-cover", "User replaced a folder cover")

    object RemoveFolderCover : DocumentFolderEvent("folder-remove-cover", "User removed a folder cover")

    // Client-side

    /**
     * Parent class for documents client events
     */
    abstract class DocumentsClientEvent(name: String, description: String) :
        MetricsEvent(DocumentsEvents, name, description)

    /**
     * Parent class for document or folder star client events
     */
    abstract class DocumentsStarClientEvent(name: String, description: String) :
        DocumentsClientEvent(name, description) {
        /**
         * These are abstract so that sendDocumentsStar can set origin and tab on whichever
         * concrete star event it picked. Each of the four subclasses overrides both with its own
         * column.
         */
        abstract val origin: Column<DocumentsOrigin, String>
        abstract val tab: Column<DocumentsTab, String>
    }

    /**
     * Passes false as the third argument for tab, as SearchFilterAdded and SearchPresetUsed do.
     * All three senders take a non-null tab.
     */
    object TabSwitch : DocumentsClientEvent("tab-switch", "User switched navigation tab") {
        val tab = enum<DocumentsTab>("tab", "Selected tab", false)
    }

    /**
     * These are exactly the columns that sendCreateDocument writes: bodyType and origin always,
     * and tab only when known.
     */
    object DocumentCreateClick : DocumentsClientEvent("document-create-click", "User creates a new document") {
        val tab = enum<DocumentsTab>("tab", "Current tab", true)
        val origin = enum<DocumentsCreateOrigin>("origin", "UI element which was used to create document", false)
        val documentBodyType = enum<DocumentBodyType>("bodyType", "Type of document body", false)
    }

    object FolderCreateClick : DocumentsClientEvent("folder-create-click", "User creates a new folder") {
        val tab = enum<DocumentsTab>("tab", "Current tab", true)
        val origin = enum<DocumentsCreateOrigin>("origin", "UI element which was used to execute action", false)
    }

    /**
     * Declares tab with true even though sendStartSearch always supplies a value for it.
     */
    object Search : DocumentsClientEvent("documents-search", "User starts search") {
        val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }

    object SearchFilterAdded : DocumentsClientEvent("documents-search-filter", "User adds search filter") {
        val tab = enum<DocumentsTab>("tab", "Current tab", false)
        val filter = enum<DocumentsSearchFilter>("filter", "Search filter", false)
    }

    object SearchPresetUsed : DocumentsClientEvent("documents-search-preset", "User selects search preset") {
        val tab = enum<DocumentsTab>("tab", "Current tab", false)
        val preset = enum<DocumentsSearchPreset>("preset", "Search preset", false)
    }

    /**
     * The four star events define identical origin and tab columns. They differ only in event name
     * and description.
     */
    object DocumentStar : DocumentsStarClientEvent("document-star", "User stars document") {
        override val origin = enum<DocumentsOrigin>("origin", "UI element which was used to execute action", false)
        override val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }

    object FolderStar : DocumentsStarClientEvent("folder-star", "User stars folder") {
        override val origin = enum<DocumentsOrigin>("origin", "UI element which was used to execute action", false)
        override val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }

    object DocumentSubscribeStar :
        DocumentsStarClientEvent("document-subscribe-star", "User subscribes to document") {
        override val origin = enum<DocumentsOrigin>("origin", "UI element which was used to execute action", false)
        override val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }

    object FolderSubscribeStar :
        DocumentsStarClientEvent("folder-subscribe-star", "User subscribes to folder") {
        override val origin = enum<DocumentsOrigin>("origin", "UI element which was used to execute action", false)
        override val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }

    /**
     * DocumentOpen and FolderOpen share column names and enum types and differ only in event name
     * and the target description.
     */
    object DocumentOpen : DocumentsClientEvent("document-open", "User opens a document") {
        val origin = enum<DocumentsOrigin>("origin", "UI element which was used to execute action", false)
        val target = enum<DocumentsOpenTarget>("target", "Type of document open", false)
        val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }

    object FolderOpen : DocumentsClientEvent("folder-open", "User opens a folder") {
        val origin = enum<DocumentsOrigin>("origin", "UI element which was used to execute action", false)
        val target = enum<DocumentsOpenTarget>("target", "Type of folder open", false)
        val tab = enum<DocumentsTab>("tab", "Current tab", true)
    }
}
