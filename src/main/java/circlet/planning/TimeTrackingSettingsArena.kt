/*
 * Declares the arena that holds time tracking settings, as a child of the project arena.
 */
package circlet.planning

import circlet.client.api.ProjectArena
import circlet.platform.api.ExtArena

object TimeTrackingSettingsArena : ExtArena<TimeTrackingSettings> {
    override val prefix: String = "prj-tt-settings"
    override val parent: ProjectArena = ProjectArena
    override val single: Boolean = true
}
