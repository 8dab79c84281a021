/*
 * Hot pool settings: on/off, hibernation, size, a cron schedule and its timezone.
 */
package circlet.rd.api.spaceport

data class DevConfigurationHotPool(

    val enabled: Boolean,

    val hibernateInstances: Boolean,

    val size: Int,

    val cronSchedule: String,

    val timezone: String,
)
