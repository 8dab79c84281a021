/*
 * Carries a member profile search hit as references to the profile and its optional absences,
 * membership and locations records.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * starred, starredTeam and recent are plain booleans alongside the references, and the class is
 * tagged with the ProfilesServerScoring flag.
 */
@ApiSerializable
@ApiFlagAnnotation(FullTextSearch.Flags.ProfilesServerScoring::class)
class ProfileSearchDetails(
    val ref: Ref<TD_MemberProfile>,
    val absencesRef: Ref<ProfileAbsencesRecord>?,
    val membershipRef: Ref<ProfileMembershipRecord>?,
    val locationsRef: Ref<ProfileLocationsRecord>?,
    val starred: Boolean,
    val starredTeam: Boolean,
    val recent: Boolean,
) : EntityHitDetails
