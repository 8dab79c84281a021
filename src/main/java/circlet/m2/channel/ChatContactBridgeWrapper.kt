/*
 * Immutable pairing of a chat contact bridge record with a ready flag.
 */
package circlet.m2.channel

import circlet.client.api.chat.ChatContactBridgeRecord

data class ChatContactBridgeWrapper(val record: ChatContactBridgeRecord, val ready: Boolean)
