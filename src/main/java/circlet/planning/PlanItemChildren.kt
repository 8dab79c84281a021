/*
 * Extends a plan item with its list of child item references, stored per checklist.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PlanItemChildren(
    override val id: String,
    @NotHttpApi
    val checklistId: String,
    val children: List<Ref<PlanItem>>,
    override val archived: Boolean,
    override val arenaId: String = PlanItemChildrenArena.checklistExtArenaId(checklistId),
) : ExtRecord<PlanItem> {
    override val temporaryId: String?
        get() = null
}
