/*
 * Record for an issue status holding its name, color and resolved flag, stored in the issue-status
 * arena.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueStatus(
    override val id : String,
    override val archived : Boolean,
    val name : String,
    val resolved : Boolean,
    val color : String,
    override val arenaId : String = IssueStatusArena.prefix
) : ARecord {
    /**
     * Always null, so status records never carry a temporary id.
     */
    override val temporaryId: String?
        get() = null
}
