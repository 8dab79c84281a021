/*
 * Extension record of an issue tracker that holds its ordered issue fields; the record id is
 * passed as the tracker id when deriving the default arena id.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class TrackerIssueFieldOrder(
    override val id: String,
    val fields: List<IssueFieldOrder>,
    override val archived: Boolean,
    override val arenaId: String = TrackerIssueFieldOrderArena.arenaId(id),
    override val temporaryId: String? = null,
) : ExtRecord<IssueTracker>
