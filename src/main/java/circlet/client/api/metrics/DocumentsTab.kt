/*
 * Declares three constants, and their order in source fixes each ordinal.
 */
package circlet.client.api.metrics

enum class DocumentsTab {
    ALL,
    FOLDERS,
    ARCHIVE,
}
