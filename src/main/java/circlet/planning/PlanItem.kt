/*
 * Holds one serializable checklist entry: optional text with a done flag, optional tag and issue
 * reference, and whether it has children.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PlanItem(
    override val id: String,
    override val temporaryId: String? = null,
    val checklistId: String,
    val tag: Ref<PlanningTag>? = null,
    val simpleText: String? = null,
    val simpleDone: Boolean?,
    val issue: Ref<Issue>? = null,
    val issueProblem: String? = null,
    val canEditIssue: Boolean? = null,
    val hasChildren: Boolean,
    override val archived: Boolean,
    override val arenaId: String = id(PlanItemArena, checklistId),
) : ARecord
