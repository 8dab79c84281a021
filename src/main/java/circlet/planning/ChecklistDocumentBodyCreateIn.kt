/*
 * Request to create a checklist document body: optional checklist input, with the body type fixed
 * to CHECKLIST.
 */
package circlet.planning

import circlet.client.api.DocumentBodyCreateIn
import circlet.client.api.DocumentBodyType
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ChecklistDocumentBodyCreateIn(
    val bodyIn: ChecklistBodyIn?
) : DocumentBodyCreateIn<ChecklistDocumentBody> {
    override val bodyType: DocumentBodyType = DocumentBodyType.CHECKLIST
}
