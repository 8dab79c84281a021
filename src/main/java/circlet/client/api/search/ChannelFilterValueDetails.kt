package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable

/**
 * What a channel filter of full-text search narrows the channels to.
 */
@ApiSerializable
interface ChannelFilterValueDetails
