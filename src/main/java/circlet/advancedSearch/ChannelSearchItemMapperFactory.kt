/*
 * Turns a channel search hit into a ChannelItemMapper. It combines the workspace and raw hit from
 * the item context with the channel ref, its resolved contact, bridge ref, participant-match flag
 * and recent flag, all taken from the hit details.
 */
package circlet.advancedSearch

import circlet.client.api.ChannelSearchDetails
import circlet.platform.client.resolve

internal object ChannelSearchItemMapperFactory : (ChannelSearchDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override fun invoke(channelHitDetails: ChannelSearchDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper {
        return ChannelItemMapper(
            workspace = itemContext.searchContext.workspace,
            channelContact = channelHitDetails.ref.resolve(),
            ref = channelHitDetails.ref,
            bridgeRef = channelHitDetails.bridgeRef,
            channelHit = itemContext.hit,
            matchInParticipants = channelHitDetails.matchInParticipants,
            recent = channelHitDetails.recent
        )
    }
}
