/*
 * Marker content details for an archived channel item, with no fields or behavior.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class M2ChannelArchivedItemDetails : M2ItemContentDetails
