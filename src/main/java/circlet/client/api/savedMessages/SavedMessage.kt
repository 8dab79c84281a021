package circlet.client.api.savedMessages

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.ARecord
import circlet.platform.api.PersonalArena
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * A chat message that the current user saved for later.
 */
@ApiSerializable
data class SavedMessage(
    override val id: String,
    val message: Ref<ChannelItemRecord>,
    override val archived: Boolean,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord

/**
 * The labels the current user put on a saved message; it has the id of the saved message.
 */
@ApiSerializable
data class SavedMessageDetails(
    override val id: String,
    val labels: List<Ref<SavedMessageLabel>>,
    override val arenaId: String,
    override val temporaryId: String? = null
) : ARecord

/**
 * The saved messages of one user.
 */
object SavedMessageArena : PersonalArena<SavedMessage> {
    /**
     * Names the arena, so it must differ from the prefix of SavedMessageDetailsArena.
     */
    override val prefix: String = "saved_messages"

    /**
     * Not single: a user holds many saved messages in this arena.
     */
    override val single: Boolean
        get() = false
}

/**
 * The labels of the saved messages of one user.
 */
object SavedMessageDetailsArena : PersonalArena<SavedMessageDetails> {
    /**
     * A prefix of its own keeps label records apart from saved messages.
     */
    override val prefix: String = "saved_message_details"

    /**
     * Many records per user, one for each saved message that has labels.
     */
    override val single: Boolean
        get() = false
}
