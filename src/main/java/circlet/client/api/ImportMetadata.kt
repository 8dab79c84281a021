package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * Tells where a batch of imported entities comes from.
 */
@ApiSerializable
data class ImportMetadata(val importSource: String)
