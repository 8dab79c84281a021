/*
 * Builds child routes for the auth playground, each created once, lazily, by appending a constant
 * path segment to this location.
 */
package circlet.client.api

import runtime.routing.Location

class AuthPlaygroundLocation(location: String, testId: String? = null) : Location(location, testId = testId) {
    /**
     * The Companion qualifier is needed because the property has the same name as the constant it
     * appends.
     */
    val personalToken: Location by lazy { Location(append(Companion.personalToken)) }

    val appToken: Location by lazy { Location(append(Companion.appToken)) }

    val authCode: Location by lazy { Location(append(Companion.authCode)) }

    companion object {
        const val personalToken: String = "personalToken"
        const val appToken: String = "appToken"
        const val authCode: String = "authCode"
    }
}
