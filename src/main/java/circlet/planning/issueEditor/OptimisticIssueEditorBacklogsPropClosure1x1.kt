/*
 * Derives an optimistic backlogs value. Once the original issue backlogs have loaded, the editor
 * applies the current list of issue modifications to them, and the result is wrapped as a loaded
 * value.
 */
package circlet.planning.issueEditor

import circlet.planning.ClientPlanningModification
import circlet.planning.IssueBacklogs
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class OptimisticIssueEditorBacklogsPropClosure1x1(
    private val originalBacklogs: LoadingProperty<IssueBacklogs>,
    private val editor: OptimisticIssueEditor,
    private val modifications: Property<List<ClientPlanningModification.IssueModification>>
) : (XTrackableLifetimed) -> LoadingValue<IssueBacklogs> {
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<IssueBacklogs> {
        return when (val originalBacklogs = derived.getLive(originalBacklogs)) {
            is LoadingValue.Loaded -> {
                val modifiedBacklogs = editor.modifyBacklogs(originalBacklogs.value, derived.getLive(modifications))
                LoadingValue.Loaded(modifiedBacklogs)
            }
            // While the original is still loading or has failed, the modifications are never read.
            // That state is passed on as it is, and a failure keeps the original error.
            LoadingValue.Loading -> LoadingValue.Loading
            is LoadingValue.Failure -> LoadingValue.Failure(originalBacklogs.error)
        }
    }
}
