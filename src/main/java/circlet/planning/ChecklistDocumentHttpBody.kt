/*
 * Wraps a reference to a checklist as an API-serializable document HTTP body.
 */
package circlet.planning

import circlet.client.api.DocumentBodyType
import circlet.client.api.DocumentHttpBody
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ChecklistDocumentHttpBody(
    val checklist: Ref<Checklist>
) : DocumentHttpBody {
    /**
     * Set once per instance, so every body of this class reports the CHECKLIST type.
     */
    override val bodyType: DocumentBodyType = DocumentBodyType.CHECKLIST
}
