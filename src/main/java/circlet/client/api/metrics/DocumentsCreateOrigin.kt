package circlet.client.api.metrics

/**
 * The UI element a document or folder was created from, as a metrics value.
 */
enum class DocumentsCreateOrigin {
    /**
     * Each entry is one origin value. Keep the names stable, since they tell origins apart in
     * metrics.
     */
    TREE,
    PAGE_HEADER,
    EMPTY_FOLDER,
}
