/*
 * One loaded page; hasPrev is null when older messages went unchecked.
 */
package circlet.m2.channel

data class ChatMessagePersistenceResponse(
    val messages: List<ChannelItemModel>,
    val firstAfterLimitMessage: ChannelItemModel?,
    val hasPrev: Boolean?
)
