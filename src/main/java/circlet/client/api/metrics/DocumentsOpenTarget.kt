/*
 * Values for the target column of the DocumentOpen and FolderOpen events.
 */
package circlet.client.api.metrics

enum class DocumentsOpenTarget {
    PREVIEW_PANEL,
    PREVIEW_DIALOG,
    PAGE
}
