/*
 * Pairs one hook trigger with the script text to run for it.
 */
package circlet.rd.api.spaceport

data class DevConfigurationHook(
    val trigger: DevConfigurationHookTrigger,
    val script: String
)
