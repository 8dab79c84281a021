/*
 * Groups hooks in a list; it defaults to empty, so there are no hooks.
 */
package circlet.rd.api.spaceport

data class DevConfigurationHooks(val hooks: List<DevConfigurationHook> = emptyList())
