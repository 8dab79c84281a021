/*
 * Derives the issue content the editor shows by applying the current list of client modifications
 * on top of the loaded original content. Loading and failure states of the original pass through
 * unchanged.
 */
package circlet.planning.issueEditor

import circlet.planning.ClientPlanningModification
import circlet.planning.IssueContent
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class OptimisticIssueEditorContentPropClosure(private val originalContent: LoadingProperty<IssueContent>,
                                    private val editor: OptimisticIssueEditor,
                                    private val modifications: Property<List<ClientPlanningModification.IssueModification>>) :
    Function1<XTrackableLifetimed, LoadingValue<IssueContent>> {
    /**
     * The result is recomputed from the original content and the modification list, both read
     * through the derived scope.
     */
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<IssueContent> {
        val original = derived.getLive(originalContent)
        return when (original) {
            is LoadingValue.Loaded -> {
                // Modifications are read only in the Loaded branch, where they are applied to the
                // original value.
                LoadingValue.Loaded(editor.modifyProcessingContent(original.value, derived.getLive(modifications)))
            }
            LoadingValue.Loading -> LoadingValue.Loading
            is LoadingValue.Failure -> LoadingValue.Failure(original.error)
        }
    }
}
