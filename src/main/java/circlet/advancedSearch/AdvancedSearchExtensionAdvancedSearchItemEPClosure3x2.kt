/*
 * Adapts a profile hit into a ProfileItemMapper built from the workspace, the hit, and the
 * profile, location and membership refs. It reuses the context's parameters when they are
 * ProfileItemParameters and otherwise creates fresh ones for the workspace. The starred,
 * starredTeam and recent flags are always false.
 */
package circlet.advancedSearch

import circlet.client.api.ProfileHitDetails
import circlet.gotoEverything.providers.gotoProfile.ProfileItemParameters

internal object AdvancedSearchExtensionAdvancedSearchItemEPClosure3x2 : (ProfileHitDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override operator fun invoke(profileHitDetails: ProfileHitDetails, itemContext: AdvancedSearchItemContext): AdvancedSearchItemMapper =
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
