/*
 * Builds the same ChannelItemMapper as the channel search factory, but from subscore hit details,
 * which do not supply a recent flag.
 */
package circlet.advancedSearch

import circlet.client.api.ChannelHitDetailsSubscore
import circlet.platform.client.resolve

internal object ChannelSubscoreItemMapperFactory : (ChannelHitDetailsSubscore, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override fun invoke(channelHitDetails: ChannelHitDetailsSubscore, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper {
        // recent is fixed to false for every subscore hit, whatever the details contain.
        return ChannelItemMapper(
            workspace = itemContext.searchContext.workspace,
            channelContact = channelHitDetails.ref.resolve(),
            ref = channelHitDetails.ref,
            bridgeRef = channelHitDetails.bridgeRef,
            channelHit = itemContext.hit,
            matchInParticipants = channelHitDetails.matchInParticipants,
            recent = false
        )
    }
}
