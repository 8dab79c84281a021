package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

/**
 * Information about the entity of an external system that a record was imported from.
 */
@ApiSerializable
data class ExternalEntityInfoRecord(override val id: String, override val arenaId: String) : ARecord
