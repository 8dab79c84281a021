/*
 * Extension arena under IssueTrackerArena with the prefix issue-tr-vsbl_; arenaId turns a tracker
 * id into the arena holding that tracker's field visibility record.
 */
package circlet.planning

import circlet.platform.api.ExtArena
import circlet.platform.api.arenaIdForExtRecord

object TrackerIssueFieldVisibilityArena : ExtArena<TrackerIssueFieldVisibility> {
    override val prefix: String = "issue-tr-vsbl_"
    override val single: Boolean = false
    override val parent: IssueTrackerArena = IssueTrackerArena

    fun arenaId(trackerId: String): String = arenaIdForExtRecord(TrackerIssueFieldVisibilityArena, trackerId)
}
