package circlet.client.api.savedMessages

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

/**
 * A label the current user sorts saved messages under.
 */
@ApiSerializable
data class SavedMessageLabel(
    override val id: String,
    val name: String,
    override val archived: Boolean,
    override val arenaId: String
) : ARecord
