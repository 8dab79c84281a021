/*
 * Serializable record of emoji strings whose arenaId defaults to FrequentlyUsedEmojisArena's
 * prefix.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FrequentlyUsedEmojisRecord(
    val emojis: List<String>,
    override val arenaId: String = FrequentlyUsedEmojisArena.prefix
) : ARecord {
    /**
     * The fixed id "0", with no archiving and no temporary id, gives every instance the same
     * identity.
     */
    override val id: String get() = "0"
    override val archived: Boolean get() = false
    override val temporaryId: String? get() = null
}
