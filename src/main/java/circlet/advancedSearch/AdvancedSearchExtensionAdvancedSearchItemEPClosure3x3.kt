/*
 * Maps ProfileSearchHitDetails to a ProfileItemMapper using the workspace, the hit, and the
 * details' profile, location and membership refs. Parameters come from the item context only when
 * it holds ProfileItemParameters; otherwise new ones are made for the workspace. The starred,
 * starredTeam and recent flags are fixed to false.
 */
package circlet.advancedSearch

import circlet.client.api.ProfileSearchHitDetails
import circlet.gotoEverything.providers.gotoProfile.ProfileItemParameters

internal object AdvancedSearchExtensionAdvancedSearchItemEPClosure3x3 : (ProfileSearchHitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override operator fun invoke(profileHitDetails: ProfileSearchHitDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper =
        ProfileItemMapper(
            workspace = itemContext.searchContext.workspace,
            profileHit = itemContext.hit,
            profileRef = profileHitDetails.ref,
            locationRef = profileHitDetails.locationsRef,
            membershipRef = profileHitDetails.membershipRef,
            parameters = (itemContext.parameters as? ProfileItemParameters) ?: ProfileItemParameters(itemContext.searchContext.workspace),
            starred = false,
            starredTeam = false,
            recent = false
        )
}
