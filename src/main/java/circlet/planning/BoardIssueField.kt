/*
 * Models the issue fields a board uses, either built-in or custom, and turns each into its input
 * form through asInput. A built-in field is its own input and output form. A custom field must
 * first resolve its reference so that the field's type key and scope can build the input.
 * requiresContent asks the built-in field and is false for custom ones.
 */
package circlet.planning

import circlet.client.api.fields.CustomField
import circlet.client.api.resolveWith
import circlet.platform.api.Ref
import circlet.platform.api.customFields.ExtendedTypeKey
import circlet.platform.api.customFields.ExtendedTypeScope
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class BoardIssueField {
    abstract fun asInput(): BoardIssueInputField

    fun requiresContent(): Boolean = when (this) {
        is BoardIssueField.BuiltIn -> field.requiresContent()
        else -> false
    }

    @ApiSerializable
    data class BuiltIn(val field: BuiltInIssueField) : BoardIssueField(), BoardIssueInputField {
        override fun asInput(): BuiltIn = this
        override fun asOutput(): BuiltIn = this
    }

    data class Custom(val customField: Ref<CustomField>) : BoardIssueField() {
        override fun asInput(): CustomBoardIssueInputField {
            // Resolving here means asInput depends on the reference's resolver being able to load
            // the field.
            val cf = customField.resolveWith(customField.resolver)
            val key = cf.extendedType.key
            // Fields without an explicit scope are treated as organization-wide
            val scope = cf.scope ?: ExtendedTypeScope.Org
            return CustomBoardIssueInputField(ExtendedTypeKey(key, scope), customField.id)
        }
    }
}
