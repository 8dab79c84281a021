package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.TD_Location
import circlet.platform.api.ATimeZone

/**
 * The time zone set on a location of the path, if any.
 */
internal object GotoProfileUtilsLocationTimezoneClosure : (TD_Location) -> ATimeZone? {
    /**
     * Null when the location has no time zone of its own.
     */
    override fun invoke(location: TD_Location): ATimeZone? = location.tz
}
