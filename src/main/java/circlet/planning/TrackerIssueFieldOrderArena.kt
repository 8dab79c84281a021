/*
 * Extension arena under IssueTrackerArena with the prefix issue-tr-ord_; arenaId maps a tracker id
 * to the arena holding that tracker's field order record.
 */
package circlet.planning

import circlet.platform.api.ExtArena
import circlet.platform.api.arenaIdForExtRecord

object TrackerIssueFieldOrderArena : ExtArena<TrackerIssueFieldOrder> {
    override val prefix: String = "issue-tr-ord_"
    override val single: Boolean = false
    override val parent: IssueTrackerArena = IssueTrackerArena

    fun arenaId(trackerId: String): String = arenaIdForExtRecord(TrackerIssueFieldOrderArena, trackerId)
}
