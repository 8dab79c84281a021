/*
 * Custom field value holding an optional team reference. It shows the team's resolved name,
 * converts to a TeamCFInputValue that carries only the id, and compares and hashes by the
 * reference alone.
 */
package circlet.client.api.fields.type

import circlet.client.api.TD_Team
import circlet.client.api.fields.CFValue
import circlet.platform.api.Ref
import circlet.platform.api.resolveRef
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class TeamCFValue(val team: Ref<TD_Team>?) : CFValue(teamCFTag) {

    /**
     * A null team reference is the only way this value counts as empty.
     */
    override fun isEmpty(): Boolean = team == null

    override fun presentation(): Presentation.Single {
        // Falls back to the raw id when the ref has no resolver or does not resolve, and a null
        // team shows as an empty string.
        val name = team?.let { ref ->
            ref.resolver?.resolveRef(ref)?.name ?: ref.id
        }
        return Presentation.Single(name.orEmpty())
    }

    override fun asInput(): TeamCFInputValue = TeamCFInputValue(team?.id)

    override fun toString(): String = "teamCFValue(team=${team?.selector()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamCFValue) return false
        if (team != other.team) return false
        return true
    }

    override fun hashCode(): Int = team?.hashCode() ?: 0
}
