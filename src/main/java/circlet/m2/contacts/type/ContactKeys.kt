package circlet.m2.contacts.type

import circlet.client.api.TD_MemberProfile

/**
 * The contact key of the thread under the message [messageId] of the channel [channelId].
 */
fun threadChatKey(channelId: String, messageId: String): String = "thread:$channelId:$messageId"

/**
 * The contact key of the direct chat with [profile], as the chat's location names it.
 */
fun profileContactKey(profile: TD_MemberProfile): String = "@${profile.username}"
