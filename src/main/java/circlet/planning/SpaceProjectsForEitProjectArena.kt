/*
 * Extension arena for SpaceProjectsForEitProject records, with ExternalIssueTrackerProjectArena as
 * its parent and single set to true.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object SpaceProjectsForEitProjectArena: ExtArena<SpaceProjectsForEitProject> {
    override val prefix: String   = "ext-prj-to-space-prjs_"
    override val parent: ExternalIssueTrackerProjectArena   = ExternalIssueTrackerProjectArena
    override val single: Boolean  = true
}
