/*
 * Declares six fixed constants, and their declaration order sets each ordinal.
 */
package circlet.client.api.metrics

enum class DocumentsOrigin {
    TREE,
    PREVIEW_PANEL,
    PREVIEW_DIALOG,
    PAGE_HEADER,
    VIDEO_CALL,
    UNFURL,
}
