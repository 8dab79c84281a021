/*
 * Record placing an issue in a backlog at a given position; the arena id must be supplied
 * explicitly.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueInBacklogRecord(
    override val id: String,
    override val temporaryId: String,
    override val archived: Boolean,
    val position: Long,
    val issue: Ref<Issue>,
    override val arenaId: String
) : ARecord
