/*
 * Derives the custom fields the editor shows by applying the current modification list to the
 * loaded original custom fields record. Loading passes through as Loading, and a failure is
 * rewrapped with the same error, so nothing is modified until the record is loaded.
 */
package circlet.planning.issueEditor

import circlet.client.api.fields.CustomFieldsRecord
import circlet.planning.ClientPlanningModification
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.XTrackableLifetimed

internal class OptimisticIssueEditorCustomFieldsPropClosure(private val customFields: LoadingProperty<CustomFieldsRecord>,
                                         private val editor: OptimisticIssueEditor,
                                         private val modifications: Property<List<ClientPlanningModification.IssueModification>>) :
    Function1<XTrackableLifetimed, LoadingValue<CustomFieldsRecord>> {
    /**
     * The result depends on both the custom fields property and the modification list, each read
     * through the derived scope.
     */
    override fun invoke(derived: XTrackableLifetimed): LoadingValue<CustomFieldsRecord> {
        val original = derived.getLive(customFields)
        return when (original) {
            is LoadingValue.Loaded -> {
                // Modifications are read only here, once the record is loaded, and
                // modifyProcessingCustomFields builds the shown record from both.
                LoadingValue.Loaded(
                    editor.modifyProcessingCustomFields(
                        original.value,
                        derived.getLive(modifications)
                    )
                )
            }
            // No modifications are applied while loading or on failure.
            LoadingValue.Loading -> LoadingValue.Loading
            is LoadingValue.Failure -> LoadingValue.Failure(original.error)
        }
    }
}
