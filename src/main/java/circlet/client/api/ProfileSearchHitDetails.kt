/*
 * Older form of the profile search hit, with the same four references as ProfileSearchDetails but
 * without its starred, starredTeam and recent flags.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * Tagged with the FTSTechDebt flag.
 */
@ApiSerializable
@Deprecated("Use `ProfileSearchDetails` instead")
@ApiFlagAnnotation(FullTextSearch.Flags.FTSTechDebt::class)
class ProfileSearchHitDetails(
    val ref: Ref<TD_MemberProfile>,
    val absencesRef: Ref<ProfileAbsencesRecord>?,
    val membershipRef: Ref<ProfileMembershipRecord>?,
    val locationsRef: Ref<ProfileLocationsRecord>?,
) : EntityHitDetails
