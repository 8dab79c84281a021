/*
 * Holds a hot pool's size, cron schedule, hibernation flag and timezone.
 */
package circlet.rd.api.spaceport

data class CreateDevConfigurationHotPool(
    val size: Int,
    val cronSchedule: String,
    val hibernateInstances: Boolean,
    val timezone: String
)
