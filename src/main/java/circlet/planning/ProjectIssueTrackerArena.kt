/*
 * Declares the extension arena for ProjectIssueTracker under ProjectArena, with prefix
 * "issue-tproj_" and single set to false.
 */
package circlet.planning

import circlet.client.api.ProjectArena
import circlet.platform.api.ExtArena

object ProjectIssueTrackerArena : ExtArena<ProjectIssueTracker> {

    override val prefix: String
        get() = "issue-tproj_"

    override val parent: ProjectArena
        get() = ProjectArena

    override val single: Boolean
        get() = false
}
