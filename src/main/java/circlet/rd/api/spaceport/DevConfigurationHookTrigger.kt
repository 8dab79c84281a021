/*
 * The trigger enum defines exactly one constant, AFTER_USER_ASSIGNED.
 */
package circlet.rd.api.spaceport

enum class DevConfigurationHookTrigger {
    AFTER_USER_ASSIGNED,
}
