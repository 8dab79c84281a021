/*
 * Matches a tag reference whose id equals the captured tag's id; only ids are compared.
 */
package circlet.planning.issueEditor

import circlet.planning.PlanningTag
import circlet.platform.api.Ref

internal class OptimisticIssueEditorRemoveTagClosure2(private val tag: PlanningTag) : Function1<Ref<PlanningTag>, Boolean> {
    override fun invoke(it: Ref<PlanningTag>): Boolean = it.id == tag.id
}
