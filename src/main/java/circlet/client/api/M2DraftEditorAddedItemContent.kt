/*
 * Serializable details for an added item, holding an id and title.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class M2DraftEditorAddedItemContent(val id: String, val title: String) : M2ItemContentDetails {
    /**
     * Every capability check overridden here returns a constant true, whatever the id or title.
     */
    override fun canStartThread(): Boolean = true
    override fun canAddReaction(): Boolean = true
    override fun canCopyLink(): Boolean =  true
    override fun canDelete(): Boolean = true
    override fun canQuote(): Boolean = true
    override fun canSkipSender(): Boolean = true
    override fun canPin(): Boolean = true
}
