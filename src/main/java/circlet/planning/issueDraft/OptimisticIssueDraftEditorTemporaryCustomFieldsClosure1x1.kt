/*
 * Builds the starting value of a custom field for a draft by pairing a Ref to the field with the
 * field's default value.
 */
package circlet.planning.issueDraft

import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldValue
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver

internal class OptimisticIssueDraftEditorTemporaryCustomFieldsClosure1x1(
    private val editor: OptimisticIssueDraftEditor
) : (CustomField) -> CustomFieldValue {
    override fun invoke(field: CustomField): CustomFieldValue {
        // The cast assumes each CustomField passed in is also an ARecord; otherwise a
        // ClassCastException is thrown.
        val record = field as ARecord
        return CustomFieldValue(
            Ref(record.id, record.arenaId, editor.workspace.client.arena as RefResolver),
            field.defaultValue
        )
    }
}
