/*
 * Declares three tab locations, two filterable and one folder-based, plus string constants naming
 * each tab.
 */
package circlet.client.api

interface DocumentsTabsLocation {

    val all: DocumentsWithFiltersLocation

    val folders: DocumentsFolderLocation

    val archive: DocumentsWithFiltersLocation

    companion object {
        const val ALL = "all"
        const val FOLDERS = "folders"
        const val ARCHIVE = "archive"
    }
}
