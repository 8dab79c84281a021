/*
 * Matches a sprint reference whose id equals the captured sprint record's id; only ids are
 * compared.
 */
package circlet.planning.issueEditor

import circlet.planning.SprintRecord
import circlet.platform.api.Ref

internal class OptimisticIssueEditorRemoveSprintClosure2(private val sprint: SprintRecord) : Function1<Ref<SprintRecord>, Boolean> {
    override fun invoke(it: Ref<SprintRecord>): Boolean = it.id == sprint.id
}
