/*
 * Serializable pair of a custom field reference and an optional modification of its value, carried
 * by issue webhook events.
 */
package circlet.planning

import circlet.client.api.fields.CFValue
import circlet.client.api.fields.CustomField
import circlet.platform.api.KMod
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueWebhookCustomFieldUpdate(
    val customField: Ref<CustomField>,
    val mod: KMod<CFValue>?,
)
