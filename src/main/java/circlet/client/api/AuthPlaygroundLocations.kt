/*
 * Names the three auth playground pages with the same names as the path segments.
 */
package circlet.client.api

enum class AuthPlaygroundLocations {
    personalToken,
    appToken,
    authCode
}
