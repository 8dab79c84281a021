/*
 * Derives the sprints the editor shows by applying the current modification list to the loaded
 * original IssueSprints. Loading passes through as Loading and a failure keeps its error, so
 * modifySprints runs only with a loaded value.
 */
package circlet.planning.issueEditor

import circlet.planning.ClientPlanningModification
import circlet.planning.IssueSprints
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class OptimisticIssueEditorSprintsPropClosure(private val originalSprints: LoadingProperty<IssueSprints>, private val editor: OptimisticIssueEditor, private val modifications: Property<List<ClientPlanningModification.IssueModification>>) :
    Function1<XTrackableLifetimed, LoadingValue<IssueSprints>> {
    /**
     * The result depends on both the original sprints and the modification list, each read through
     * the derived scope.
     */
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<IssueSprints> {
        val sprints = derived.getLive(originalSprints)
        return when (sprints) {
            is LoadingValue.Loaded -> {
                // Modifications are read only in this branch, once the sprints are loaded.
                LoadingValue.Loaded(
                    editor.modifySprints(
                        sprints.value,
                        derived.getLive(modifications)
                    )
                )
            }
            // No modifications are applied while loading or on failure.
            LoadingValue.Loading -> LoadingValue.Loading
            is LoadingValue.Failure -> LoadingValue.Failure(sprints.error)
        }
    }
}
