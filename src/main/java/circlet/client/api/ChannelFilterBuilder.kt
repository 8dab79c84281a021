/*
 * Deprecated, stateless class implementing the full-text search filter builder interface.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("This API is deprecated")
@ApiSerializable
class ChannelFilterBuilder : FTSQueryFilterBuilder
