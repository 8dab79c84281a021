/*
 * Serializable record for a saved issue view: its id, arena, archived flag, display name and the
 * search expression the view applies.
 */
package circlet.planning

import circlet.client.api.search.IssueSearchExpression
import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueView(
    override val id: String,
    override val arenaId: String,
    override val archived: Boolean,
    val name: String,
    val searchExpression: IssueSearchExpression,
    override val temporaryId: String? = null
) : ARecord
