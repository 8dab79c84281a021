/*
 * Describes a chat message held back until the postpone time. It is a serializable record whose
 * arenaId defaults to the prefix of PostponedChannelItemArena.
 */
package circlet.client.api.chat

import circlet.client.api.AttachmentInfo
import circlet.client.api.EntityMention
import circlet.client.api.M2
import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

/**
 * Mentions are tied to a flag and default to null. markdown and parentId carry the obsolete flag.
 */
@ApiSerializable
data class PostponedChannelItem(
    override val id: String,
    val channelId: String,
    val message: String,
    val attachments: List<AttachmentInfo>,
    @ApiFlagAnnotation(cls = M2.Flags.MentionsInPostponedMessages::class)
    val mentions: List<EntityMention>? = null,
    val etag: Long,
    val time: KotlinXDateTime?,
    val contactKey: String?,
    val postpone: KotlinXDateTime,
    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
    val markdown: Boolean? = false,
    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_1::class)
    val parentId: String? = null,
    override val archived: Boolean,
    override val arenaId: String = PostponedChannelItemArena.prefix
) : ARecord {
    /**
     * Callers can read this, but only code inside the class can assign it, because the setter is
     * private.
     */
    override var temporaryId: String? = null
        private set
}
