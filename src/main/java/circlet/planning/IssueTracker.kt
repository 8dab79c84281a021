/*
 * Describes a named issue tracker. Its arena id defaults to the tracker arena's prefix, and it
 * never has a temporary id.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueTracker(
    override val id: String,
    override val archived: Boolean,
    val name: String,
    override val arenaId: String = IssueTrackerArena.prefix
) : ARecord {
    override val temporaryId: String? get() = null
}
