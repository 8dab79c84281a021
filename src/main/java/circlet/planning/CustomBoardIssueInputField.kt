/*
 * Input-side board issue field that names a custom field by extended type key and id, and can be
 * turned into its output form.
 */
package circlet.planning

import circlet.client.api.fields.CustomFieldArena
import circlet.platform.api.Ref
import circlet.platform.api.customFields.ExtendedTypeKey
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CustomBoardIssueInputField(val key: ExtendedTypeKey, val fieldId: String) : BoardIssueInputField {
    /**
     * The key's key and scope give the arena id, so the resulting ref points at fieldId inside
     * that custom field arena.
     */
    override fun asOutput(): BoardIssueField {
        return BoardIssueField.Custom(
            Ref(
                fieldId,
                CustomFieldArena.arenaId(key.key, key.scope)
            )
        )
    }
}
