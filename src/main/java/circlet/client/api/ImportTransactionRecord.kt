package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

/**
 * One import run; imported entities refer to it so that the whole run can be undone.
 */
@ApiSerializable
data class ImportTransactionRecord(override val id: String, override val arenaId: String) : ARecord
