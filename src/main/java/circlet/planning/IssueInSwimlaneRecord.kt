/*
 * Record of an issue's position within a swimlane.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueInSwimlaneRecord(
    override val id: String,
    override val temporaryId: String,
    override val archived: Boolean,
    val position: Long,
    val swimlane: Ref<SwimlaneRecord>,
    val issue: Ref<Issue>,
    override val arenaId: String = id(IssueInSwimlaneArena, swimlane.id)
) : ARecord
