/*
 * Matrix report axis that groups issues by a custom field reference and turns itself into the
 * input form, which needs the field's type key and scope rather than just the ref.
 */
package circlet.planning

import circlet.client.api.fields.CustomField
import circlet.client.api.resolveWith
import circlet.platform.api.Ref
import circlet.platform.api.customFields.ExtendedTypeKey
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CustomIssueMatrixReportAxisField(val customField: Ref<CustomField>) : IssueMatrixReportAxisField() {
    override fun asInput(): IssueMatrixReportAxisInputCustomField {
        // Resolves through the ref's own resolver to reach the field's extended type and scope.
        val field = customField.resolveWith(customField.resolver)
        return IssueMatrixReportAxisInputCustomField(
            ExtendedTypeKey(
                field.extendedType.key,
                field.scope ?: ExtendedTypeScope.Org
            ), customField.id
        )
    }
}
