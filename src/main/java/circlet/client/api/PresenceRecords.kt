package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.ATimeZoneWithOffset
import circlet.platform.api.Arena
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Stops following the presence of the listed users.
 */
@ApiSerializable
data class RemoveUserSubscriptionUpdate(val users: List<String>) : UserPresenceSubscriptionUpdate

/**
 * Follows the presence of all users.
 */
@ApiSerializable
object SubscribeToAllSubscriptionUpdate : UserPresenceSubscriptionUpdate

/**
 * A location with its time zone.
 */
@ApiSerializable
data class TD_LocationWithTimeZone(
    val id: String,
    val name: String,
    val timezone: ATimeZoneWithOffset
)

/**
 * A calendar of public holidays, usually of a country or region.
 */
@ApiSerializable
data class PublicHolidayCalendarRecord(
    override val id: String,
    val name: String,
    val location: Ref<TD_Location>?,
    override val archived: Boolean,
    override val arenaId: String = PublicHolidayCalendarArena.prefix
) : ARecord

/**
 * The arena of public holiday calendars.
 */
object PublicHolidayCalendarArena : Arena<PublicHolidayCalendarRecord> {
    /**
     * PublicHolidayCalendarRecord takes this prefix as its default arenaId, so renaming it moves
     * where new records default to.
     */
    override val prefix: String = "PublicHolidayCalendar"
    /**
     * Set the same way as the other single arenas.
     */
    override val single: Boolean = true
}

/**
 * A QR code, as an SVG image.
 */
@ApiSerializable
data class QRCode(val svg: String)
