/*
 * Serializable record that stores a subscriber counter under its arenaId; deprecated in favour of
 * ChannelSubscribersCounter2.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("Replaced with ChannelSubscribersCounter2")
data class ChannelSubscribersCounter(override val arenaId: String, val counter: Int, override val temporaryId: String? = null): ARecord {
    /**
     * Every instance has the same constant id, so only arenaId and counter vary.
     */
    override val id: String = "0"
    override var archived: Boolean = false
        private set
}
