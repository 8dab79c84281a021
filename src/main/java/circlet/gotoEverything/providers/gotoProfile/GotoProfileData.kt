package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.ProfileMembershipRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_ProfileLanguage
import circlet.gotoEverything.GotoItemDetails
import circlet.platform.api.Ref

/**
 * A member found by a go-to search, with what the item shows beside the name: the location and
 * membership records, the language of the best-matching name and whether the username matched
 * best.
 */
data class GotoProfileData(
    val weight: Int,
    val profile: Ref<TD_MemberProfile>,
    val location: Ref<ProfileLocationsRecord>?,
    val membership: Ref<ProfileMembershipRecord>?,
    val maxMatchedLanguageName: TD_ProfileLanguage?,
    val maxMatchedUsername: Boolean,
    val starred: Boolean
)

/**
 * The details of a member item: the member, whether starred, and the member's local time when
 * known.
 */
class GotoProfile(
    val profile: TD_MemberProfile,
    val isStarred: Boolean,
    val localTime: String?
) : GotoItemDetails

/**
 * How well a member matched: the best [weight] over the names and the username, the full name in
 * the preferred language, the language of the best-matching name, the username when it matched,
 * and whether the username matched better than any name.
 */
data class ProfileMatchResult(
    val weight: Int,
    val fullName: String,
    val matchedLanguage: TD_ProfileLanguage?,
    val matchedUsername: String?,
    val maxMatchedUsername: Boolean
)
