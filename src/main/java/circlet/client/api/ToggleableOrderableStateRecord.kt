/*
 * Serializable record storing an ordered list of toggle states under an id and arena, unarchived
 * and without a temporary id by default.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ToggleableOrderableStateRecord(
    override val id: String,
    override val arenaId: String,
    val toggledOrderedItems: List<ToggleState>,
    override val archived: Boolean = false,
    override val temporaryId: String? = null
) : ARecord
