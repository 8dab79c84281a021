/*
 * Serializable details holding an id, a team reference and a title; only copy-link is overridden,
 * and it always returns true.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class M2DraftEditorTeamAddedItemContent(val id: String,
                                        val team: Ref<TD_Team>,
                                        val title: String) : M2ItemContentDetails {
    override fun canCopyLink(): Boolean = true
}
