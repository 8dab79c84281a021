/*
 * Matches a checklist reference whose id equals the captured checklist's id; only ids are
 * compared.
 */
package circlet.planning.issueEditor

import circlet.planning.Checklist
import circlet.platform.api.Ref

internal class OptimisticIssueEditorRemoveChecklistClosure2(private val checklist: Checklist) : Function1<Ref<Checklist>, Boolean> {
    override fun invoke(it: Ref<Checklist>): Boolean = it.id == checklist.id
}
