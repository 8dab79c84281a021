/*
 * Describes text chat item content with an optional markdown flag and mention list.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class M2TextItemContent(
    public val markdown: Boolean? = null,
    public val mentions: List<EntityMention>? = null
) : M2ItemContentDetails {
    /**
     * Each of the eight capability overrides here returns true, so text items allow threads,
     * reactions, editing, link copying, deletion, quoting, sender skipping and pinning.
     */
    override fun canStartThread(): Boolean = true

    override fun canAddReaction(): Boolean = true

    override fun canEdit(): Boolean = true

    override fun canCopyLink(): Boolean = true

    override fun canDelete(): Boolean = true

    override fun canQuote(): Boolean = true

    override fun canSkipSender(): Boolean = true

    override fun canPin(): Boolean = true
}
