/*
 * Serializable item content details with no fields and no overrides, so all behaviour comes from
 * M2ItemContentDetails.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class M2ChannelCreatedItemDetails : M2ItemContentDetails
