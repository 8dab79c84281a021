package circlet.client.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChatArena
import circlet.client.api.ChatContentArena
import circlet.client.api.ChatModification
import circlet.client.api.ChatRecordArena
import circlet.client.api.M2ChannelContentRecord
import circlet.client.api.M2ChannelRecord
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsArena
import circlet.platform.api.CallContextImpl
import circlet.platform.api.ClientArenaRegistry
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.modifications.ModificationQueue
import circlet.platform.client.modifications.ModificationQueuePersistence
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.persistence.Persistence

/**
 * Puts the parsers of the kinds of direct chats (with a member, with an application) into [registry].
 */
fun registerChatApiClasses(registry: ExtendableSerializationRegistry) {
    // Parsers are keyed by these strings, so renaming a class alone leaves its key unchanged.
    registry.register("M2ChannelContentMember", ::parse_M2ChannelContentMember)
    // The application kind is registered beside the member kind, under its own name.
    registry.register("M2ChannelContentApplication", ::parse_M2ChannelContentApplication)
}

/**
 * Puts the chat arenas into [arenas]: the messages of a channel, the channel records with their content beside
 * them, and the current user's chat contacts.
 */
fun registerChatArenas(arenas: ClientArenaRegistry) {
    // Each arena is bound to the record class it holds; channel records and their content live in
    // two separate arenas.
    arenas.registerArena(ChatArena, ChannelItemRecord::class)
    arenas.registerArena(ChatRecordArena, M2ChannelRecord::class)
    arenas.registerArena(ChatContentArena, M2ChannelContentRecord::class)
    // Contacts get their own arena, holding ChatContactRecord.
    arenas.registerArena(ChatContactsArena, ChatContactRecord::class)
}

/**
 * Keeps the chat modifications of a queue of [client] in [persistence] as JSON, written and read by the chat
 * modification writers and parsers.
 */
fun chatModificationsPersistence(client: KCircletClient, persistence: Persistence): ModificationQueuePersistence<ChatModification> =
    ModificationQueue.createPersistence(
        persistence,
        serialize = { modification ->
            val factory = JsonNodeFactory(false)
            val node = factory.objectNode()
            jsonify_ChatModification(modification, JsonBuilderContext(node, factory, jsonTreeParser), client.registry)
            JsonObjectWrapper(node)
        },
        deserialize = { json -> parse_ChatModification(json, CallContextImpl(client.registry, client.arena)) }
    )
