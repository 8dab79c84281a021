/*
 * Defines per-project time tracking settings, stored as an extension record of a project: whether
 * tracking is enabled, working hours per day, days per week and the text format for durations.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.client.api.ProjectArena
import circlet.platform.api.ExtRecord
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TimeTrackingSettings(
    override val id: String,
    val enable: Boolean,
    val hoursInDay: Int,
    val daysInWeek: Int,
    val format: DurationTextFormat
) : ExtRecord<PR_Project> {
    /**
     * Recomputed on each access from the id and the project arena prefix.
     */
    override val arenaId: String
        get() = arenaIdForExtRecord(TimeTrackingSettingsArena, id, ProjectArena.prefix)
    override val archived: Boolean = false
    override val temporaryId: String? = null

    companion object {
        /**
         * Enabled, 8-hour days, 5-day weeks, shown in hours.
         */
        fun getDefaults(id: String) = TimeTrackingSettings(
            id, true, 8, 5, DurationTextFormat.HOURS
        )
    }
}
