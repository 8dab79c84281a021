/*
 * Maps ProfileSearchDetails to a ProfileItemMapper using the workspace, the hit, and the details'
 * profile, location and membership refs. Unlike the hit-based mappings, it copies the starred,
 * starredTeam and recent flags from the details. Parameters are taken from the item context when
 * they are ProfileItemParameters and are otherwise created for the workspace.
 */
package circlet.advancedSearch

import circlet.client.api.ProfileSearchDetails
import circlet.gotoEverything.providers.gotoProfile.ProfileItemParameters

internal object AdvancedSearchExtensionAdvancedSearchItemEPClosure3x4 : (ProfileSearchDetails, AdvancedSearchItemContext) -> AdvancedSearchItemMapper {
    override operator fun invoke(profileDetails: ProfileSearchDetails, itemContext: AdvancedSearchItemContext) : AdvancedSearchItemMapper =
        ProfileItemMapper(
            workspace = itemContext.searchContext.workspace,
            profileHit = itemContext.hit,
            profileRef = profileDetails.ref,
            locationRef = profileDetails.locationsRef,
            membershipRef = profileDetails.membershipRef,
            parameters = (itemContext.parameters as? ProfileItemParameters) ?: ProfileItemParameters(itemContext.searchContext.workspace),
            starred = profileDetails.starred,
            starredTeam = profileDetails.starredTeam,
            recent = profileDetails.recent
        )
}
