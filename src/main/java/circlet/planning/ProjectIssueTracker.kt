/*
 * A serializable extension record on a project that lists issue tracker items. Unless an arena id
 * is passed, it is derived from ProjectIssueTrackerArena and the record id. temporaryId is always
 * null.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.ExtRecord
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ProjectIssueTracker(
    override val id: String,
    override val archived: Boolean,
    val trackers: List<ProjectIssueTrackerItem>,
    override val arenaId: String = arenaIdForExtRecord(ProjectIssueTrackerArena, id)
) : ExtRecord<PR_Project> {

    override val temporaryId: String? = null
}
