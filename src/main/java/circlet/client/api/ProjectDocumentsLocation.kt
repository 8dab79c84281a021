/*
 * Location for a project's documents tabs; each tab path is built by appending a segment to this
 * location.
 */
package circlet.client.api

import runtime.routing.Location

class ProjectDocumentsLocation(location: String) : Location(location), DocumentsTabsLocation {

    /**
     * Creates a new book location on every call, whereas the tab properties below are cached.
     */
    fun book() = KbBookLocation(this, "")

    /**
     * Each tab location is created lazily on first access and reused afterwards for this instance.
     */
    override val all: DocumentsWithFiltersLocation by lazy { DocumentsWithFiltersLocation(append("all"), "Recently updated") }

    override val archive: DocumentsWithFiltersLocation by lazy {
        DocumentsWithFiltersLocation(append("archive"), "Archived")
    }

    override val folders: DocumentsFolderLocation by lazy {
        DocumentsFolderLocation(append("folders"), testId = "Folders")
    }
}
