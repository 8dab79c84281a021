/*
 * Identity remapping step that passes the custom fields property through unchanged and ignores the
 * lifetime.
 */
package circlet.planning.issueEditor

import circlet.client.api.fields.CustomFieldsRecord
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

internal object ApiIssueEditorCustomFieldsPropClosure2: (Lifetimed, Property<CustomFieldsRecord>)
    -> Property<CustomFieldsRecord> {

    override fun invoke(
        flatMapLoading: Lifetimed,
        remappingProp: Property<CustomFieldsRecord>): Property<CustomFieldsRecord> {
        // No transformation is applied, so the caller gets back the Property it supplied.
        return remappingProp
    }
}
