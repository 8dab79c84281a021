/*
 * Serializable record storing a version number for custom emoji, held in CustomEmojiVersionArena.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CustomEmojiVersionRecord(
    override val id: String,
    override val arenaId: String,
    val version: Long
) : ARecord {
    /**
     * Both properties sit outside the constructor, so data-class equals, hashCode and copy ignore
     * them; their private setters mean only this class can change them.
     */
    override var temporaryId: String? = null
        private set
    override var archived: Boolean = false
        private set
}
