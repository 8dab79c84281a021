package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A role of members in teams; roles nest under their parent.
 */
@ApiSerializable
data class TD_Role(
    override val id: String,
    val name: String,
    val parent: Ref<TD_Role>?,
    override val archived: Boolean,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord
