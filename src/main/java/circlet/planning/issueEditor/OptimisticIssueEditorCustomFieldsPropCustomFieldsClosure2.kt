/*
 * Returns the given custom fields property unchanged, ignoring the Lifetimed argument, so the
 * incoming property is passed straight through.
 */
package circlet.planning.issueEditor

import circlet.client.api.fields.CustomFieldsRecord
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

internal object OptimisticIssueEditorCustomFieldsPropCustomFieldsClosure2 : Function2<Lifetimed, Property<CustomFieldsRecord>, Property<CustomFieldsRecord>> {
    override fun invoke(flatMapLoading: Lifetimed, it: Property<CustomFieldsRecord>): Property<CustomFieldsRecord> =
        it
}
