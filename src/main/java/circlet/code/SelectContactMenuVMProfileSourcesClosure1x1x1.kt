/*
 * Maps a goto item to a profile list entry, returning null when its details are not a profile or
 * hold no profile.
 */
package circlet.code

import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.providers.gotoProfile.GotoProfile

internal object SelectContactMenuVMProfileSourcesClosure1x1x1 : (GotoItem) -> ShareCodeLineContactListItem.Profile? {
    override fun invoke(it: GotoItem): ShareCodeLineContactListItem.Profile? {
        val profile = it.details as? GotoProfile ?: return null
        return ShareCodeLineContactListItem.Profile(profile.profile ?: return null)
    }
}
