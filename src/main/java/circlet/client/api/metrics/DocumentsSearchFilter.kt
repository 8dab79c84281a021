/*
 * Declares five fixed constants, so reordering them changes their ordinal values.
 */
package circlet.client.api.metrics

enum class DocumentsSearchFilter {
    AUTHOR,
    BODY_TYPE,
    NAME,
    PUBLICATION_STATUS,
    SHARING_STATUS,
}
