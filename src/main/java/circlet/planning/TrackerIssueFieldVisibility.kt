/*
 * Extension record of an issue tracker that lists visibility settings for system issue fields; the
 * record id is passed as the tracker id to derive the default arena id.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class TrackerIssueFieldVisibility(
    override val id: String,
    val systemIssueFieldVisibilities: List<IssueFieldVisibility>,
    override val archived: Boolean,
    override val arenaId: String = TrackerIssueFieldVisibilityArena.arenaId(id),
    override val temporaryId: String? = null,
) : ExtRecord<IssueTracker>
