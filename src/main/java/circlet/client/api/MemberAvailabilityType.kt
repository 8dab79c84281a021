/*
 * Two-value flag for whether a member is available or unavailable.
 */
package circlet.client.api

enum class MemberAvailabilityType {
    AVAILABLE,
    UNAVAILABLE
}
