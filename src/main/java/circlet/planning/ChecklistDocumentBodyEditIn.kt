/*
 * Request to update a checklist document body. Description, owner and tag are wrapped in KOption,
 * topics and bodyIn default to null, and the body type is fixed to CHECKLIST.
 */
package circlet.planning

import circlet.client.api.DocumentBodyType
import circlet.client.api.DocumentBodyUpdateIn
import circlet.platform.api.KOption
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ChecklistDocumentBodyEditIn(
    val description: KOption<String>,
    val owner: KOption<String>,
    val tag: KOption<String>,
    val topics: KOption<List<String>>? = null,

    val bodyIn: ChecklistBodyIn? = null
) : DocumentBodyUpdateIn<ChecklistDocumentBody> {
    override val bodyType: DocumentBodyType = DocumentBodyType.CHECKLIST
}
