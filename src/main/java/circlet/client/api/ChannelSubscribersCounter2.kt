/*
 * Serializable record that stores a subscriber counter for the arena given by arenaId.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ChannelSubscribersCounter2(override val arenaId: String, val counter: Int, override val temporaryId: String? = null): ARecord {
    override val id: String = "0"
    /**
     * archived starts false and can be reassigned only inside this class.
     */
    override var archived: Boolean = false
        private set
}
