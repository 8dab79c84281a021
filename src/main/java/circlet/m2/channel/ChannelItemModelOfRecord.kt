package circlet.m2.channel

import circlet.client.api.ChannelItemRecord

/**
 * The list model of a message record; a record with no pending flag counts as delivered, and one
 * with no suggested participants has none.
 */
fun ChannelItemRecord.getModel(): ChannelItemModel = ChannelItemModel(
    id,
    temporaryId,
    channelId,
    text,
    details,
    author,
    created,
    time,
    attachments,
    mentions,
    projectedItem,
    pending == true,
    importerAppId,
    suggestedParticipants ?: emptyList(),
    thread,
    pinned == true,
    reactions
)
