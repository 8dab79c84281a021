package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactBridgeArena
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver

/**
 * The bridge of [contact]: the record, under the contact's id, of what its channel type adds.
 */
fun bridge(contact: ChatContactRecord, resolver: RefResolver): Ref<ChatContactBridgeRecord> =
    Ref(contact.id, ChatContactBridgeArena.prefix, resolver)

@JvmName("bridgeOf")
fun ChatContactRecord.bridge(resolver: RefResolver): Ref<ChatContactBridgeRecord> = bridge(this, resolver)
