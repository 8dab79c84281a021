package circlet.common

import runtime.routing.LocationParameters

/** The filters of a list, written into the parameters of the list's location. */
interface ListFilters {
    /**
     * The filters in the form that the list's location carries them.
     */
    fun toParameters(): LocationParameters
}
