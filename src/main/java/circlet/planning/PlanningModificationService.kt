/*
 * Remote API that applies a list of planning modifications in one suspending call.
 */
package circlet.planning

import circlet.common.permissions.EditBoardContent
import circlet.platform.api.Api
import circlet.platform.api.annotations.Rights

@Suppress("unused")
interface PlanningModificationService : Api {
    /**
     * Callers need EditBoardContent rights.
     */
    @Rights(EditBoardContent::class)
    suspend fun applyModifications(modifications: List<PlanningModification>)
}
