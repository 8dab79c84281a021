/*
 * Derives an optimistic checklists value. When the original issue checklists are loaded, the
 * editor applies the current issue modifications to them, and the result is returned as a loaded
 * value.
 */
package circlet.planning.issueEditor

import circlet.planning.ClientPlanningModification
import circlet.planning.IssueChecklists
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class OptimisticIssueEditorChecklistsPropClosure(
    private val originalChecklists: LoadingProperty<IssueChecklists>,
    private val editor: OptimisticIssueEditor,
    private val modifications: Property<List<ClientPlanningModification.IssueModification>>
) : (XTrackableLifetimed) -> LoadingValue<IssueChecklists> {
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<IssueChecklists> {
        return when (val originalChecklists = derived.getLive(originalChecklists)) {
            is LoadingValue.Loaded -> {
                val modifiedChecklists = editor.modifyChecklists(originalChecklists.value, derived.getLive(modifications))
                LoadingValue.Loaded(modifiedChecklists)
            }
            // A loading or failed original skips the modifications entirely and is passed through.
            // A failure carries the original error unchanged.
            LoadingValue.Loading -> LoadingValue.Loading
            is LoadingValue.Failure -> LoadingValue.Failure(originalChecklists.error)
        }
    }
}
