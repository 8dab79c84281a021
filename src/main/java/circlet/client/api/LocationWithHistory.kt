/*
 * Base for locations with a history view: subclasses supply history(), and its overload attaches
 * version, base and preview timestamps as parameters.
 */
package circlet.client.api

import circlet.platform.api.KotlinXDateTime
import runtime.routing.Location
import runtime.routing.LocationParameters
import runtime.routing.emptyLocationParameters
import runtime.utils.mapOfNotNull

abstract class LocationWithHistory(
    location: String,
    parameters: LocationParameters = emptyLocationParameters(),
    testId: String? = null,
    absolute: Boolean = false
) : Location(location, parameters, testId, absolute) {
    /**
     * Each non-null timestamp becomes a parameter through toString(), while mapOfNotNull drops the
     * null ones, so passing only version adds just one entry.
     */
    fun history(
        version: KotlinXDateTime? = null,
        base: KotlinXDateTime? = null,
        preview: KotlinXDateTime? = null
    ): Location = history().withParameters(mapOfNotNull(
        version?.let { VERSION to it.toString() },
        base?.let { BASE to it.toString() },
        preview?.let { PREVIEW to it.toString() }
    ))

    abstract fun history(): Location

    fun isInsideMemberProfile() = MembersLocation.isInsideMemberProfile(this)

    companion object {
        const val VERSION = "version"
        const val BASE = "base"
        const val PREVIEW = "preview"
    }
}
