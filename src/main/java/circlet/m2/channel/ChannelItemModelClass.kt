package circlet.m2.channel

import circlet.client.api.AttachmentInfo
import circlet.client.api.CPrincipal
import circlet.client.api.ChannelItemRecord
import circlet.client.api.EntityMention
import circlet.client.api.M2ChannelRecord
import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

/**
 * A chat message as a channel's message list holds it: the fields of its record, and whether its
 * long content is shown expanded.
 */
class ChannelItemModel(
    val id: String,
    val temporaryId: String?,
    val channelId: String?,
    val text: String,
    val details: M2ItemContentDetails?,
    val author: CPrincipal,
    val created: KDateTime,
    val time: Long,
    val attachments: List<AttachmentInfo>?,
    val mentions: List<EntityMention>?,
    val projectedItem: Ref<ChannelItemRecord>?,
    val pending: Boolean,
    val importerAppId: String?,
    val suggestedParticipants: List<CPrincipal>,
    /** The thread started under the message; null when none is. */
    val thread: Ref<M2ChannelRecord>? = null,
    val pinned: Boolean = false,
    /** The reactions to the message; null before anyone reacted. */
    val reactions: Ref<circlet.client.api.AllReactionsToItemRecord>? = null,
) {
    /**
     * Not delivered yet: the message still carries only the id that the client gave it.
     */
    val isTemporary: Boolean get() = temporaryId != null && temporaryId == id

    /**
     * Mutable state inside an otherwise read-only model. It belongs to the model, not the record,
     * so a new model for the same message (an arena update) starts at Initial again.
     */
    val expanded: MutableProperty<ExpandState> = mutableProperty(ExpandState.Initial)
}
