package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Days of the week (1 = Monday) that are workdays where no location in the chain sets its own.
 */
val TD_Location_DefaultWorkdays: Array<Int> = arrayOf(1, 2, 3, 4, 5)

/**
 * An office or region; locations form a tree through [parent], and a location without its own
 * time zone or workdays takes those of its parent.
 */
@ApiSerializable
data class TD_Location(
    override val id: String,
    val name: String,
    val parent: Ref<TD_Location>?,
    val tz: ATimeZone?,
    val workdays: Array<Int>?,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord

/**
 * A point on a location's map.
 */
@ApiSerializable
data class TD_LocationMapPoint(
    override val id: String,
    val x: Int,
    val y: Int,
    override val arenaId: String
) : ARecord

/**
 * A kind of equipment a location may have.
 */
@ApiSerializable
data class TD_LocationEquipmentTypeRecord(
    override val id: String,
    val name: String,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord

/**
 * An e-mail address of a profile, and whether its owner confirmed it.
 */
@ApiSerializable
data class TD_ProfileEmail(
    val id: String,
    val email: String,
    val verified: Boolean?
)

/**
 * A member together with the team they are shown under.
 */
data class TD_MemberWithTeam(
    val member: Ref<TD_MemberProfile>,
    val team: Ref<TD_Team>?
)

/**
 * A kind of equipment, as listed for the locations.
 */
@ApiSerializable
data class TD_LocationEquipmentType(val name: String)

/**
 * The map of a location: its picture and the points on it.
 */
@ApiSerializable
data class TD_LocationMap(
    val id: String,
    val location: Ref<TD_Location>,
    val pictureId: String?,
    val points: List<Ref<TD_LocationMapPoint>>
)

/**
 * How many members a location has.
 */
@ApiSerializable
data class TD_LocationStats(val location: Ref<TD_Location>, val membersCount: Int)

/**
 * How many members, teams and locations the team directory has.
 */
@ApiSerializable
data class TD_Stats(val members: Int, val teams: Int, val locations: Int)

/**
 * How many members a team has, directly and with its sub-teams.
 */
@ApiSerializable
data class TD_TeamStats(val team: Ref<TD_Team>, val directMembers: Int, val totalMembers: Int)

/**
 * How many members of a team are available and how many are absent.
 */
@ApiSerializable
data class TD_TeamMemberAvailabilityStats(val team: Ref<TD_Team>, val available: Int, val absent: Int)
