/*
 * Declares three fixed constants whose declaration order sets their ordinals.
 */
package circlet.client.api.metrics

enum class DocumentsSearchPreset {
    PERSONAL,
    SHARED_BY_ME,
    SHARED_WITH_ME,
}
