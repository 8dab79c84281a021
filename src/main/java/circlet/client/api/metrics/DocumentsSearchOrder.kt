/*
 * Declares two fixed constants, and appending new ones keeps existing ordinals.
 */
package circlet.client.api.metrics

enum class DocumentsSearchOrder {
    RECENT,
    LAST_UPDATE,
}
