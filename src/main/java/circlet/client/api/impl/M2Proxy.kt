/*
 * Client proxy for the M2 chat API, in which each suspend method turns its arguments into a
 * Jackson ObjectNode through a JsonBuilderContext and hands it to ApiService.makeCall or
 * makeCallNotNull inside the decorator's decorateApiCall. ApiService.m2() is the entry point and
 * pairs a service with the shared M2ApiDecorators object. Structured arguments such as channel
 * identifiers, batch info and range positions are first filled into their own object node and then
 * handed to the parent context's nodeSetter. Replies become typed results through parse_*
 * functions or result-closure classes. subscribeForTyping instead opens a channel keyed by a fresh
 * FluxId before sending its request, and returns that channel.
 */
package circlet.client.api.impl

import circlet.client.api.ChannelIdentifier
import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelPinnedMessages
import circlet.client.api.ChatModification
import circlet.client.api.ChatCustomNotificationContact
import circlet.client.api.ChatCustomNotificationContactCount
import circlet.client.api.ChatHistoryRange
import circlet.client.api.ChatNotificationSchemeDTO
import circlet.client.api.LoadDirection
import circlet.client.api.M2
import circlet.client.api.MessageWithMention
import circlet.client.api.MessagesRangePosition
import circlet.client.api.M2Typing
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.savedMessages.SavedMessage
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.get
import circlet.platform.client.ApiService
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger { null }

/**
 * Every proxy created here gets the one M2ApiDecorators object as its decorator, whichever
 * ApiService it wraps, because the type check lets an ApiDecoratorCollection stand where an
 * ApiDecorator is expected.
 */
public fun ApiService.m2(): M2 = M2Proxy(this, M2ApiDecorators)

/**
 * Singleton that declares nothing of its own, so its behavior comes entirely from
 * ApiDecoratorCollection.
 */
object M2ApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "M2" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class M2Proxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : M2 {
    // When from is null the "from" key is left out of the request rather than sent as JSON null.
    // direction goes on the wire as its enum constant name, so renaming a LoadDirection constant
    // changes what the server receives.
    override suspend fun load3(channel: ChannelIdentifier, from: KotlinXDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext reserves the "channel" key. A new object node is then filled by
            // jsonify_ChannelIdentifier through a JsonBuilderContext that shares the parent's
            // factory and mapper, and the filled node is passed to nodeSetter. Every nested
            // argument in this class follows these same four steps.
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            from?.let { __v -> __obj.putValue("from") { jsonify_KotlinXDateTime(__v, this, __service.registry) } }
            __obj.put("limit", limit)
            __obj.put("direction", direction.name)
            // The reply JSON and a CallContext go to parse_ChatHistoryRange, and its result is
            // what decorateApiCall returns from load3.
            __service.makeCallNotNull("M2", "load3", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_ChatHistoryRange(json, context) })
        }
    }

    // Has the same shape as load3, but the history window is chosen by a structured
    // MessagesRangePosition instead of a timestamp and direction. The request therefore has two
    // nested objects, channel and then position, plus the limit.
    override suspend fun range2(channel: ChannelIdentifier, position: MessagesRangePosition, limit: Int): ChatHistoryRange {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            val __node_position = __obj.putContext("position")
            val __n_position = __node_position.factory.objectNode()
            jsonify_MessagesRangePosition(position, JsonBuilderContext(__n_position, __node_position.factory, __node_position.mapper), __service.registry)
            __node_position.nodeSetter(__n_position)
            __obj.put("limit", limit)
            __service.makeCallNotNull("M2", "range2", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_ChatHistoryRange(json, context) })
        }
    }

    override suspend fun sendMessages(channel: ChannelIdentifier, modifications: List<ChatModification>): List<Ref<ChannelItemRecord>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            // Modifications are sent as a JSON array in list order, one element per
            // ChatModification written by jsonify_ChatModification. The key is written even when
            // the list is empty.
            __obj.putValue("modifications") { this.array { modifications.forEach { __it -> pushValue { this.value { jsonify_ChatModification(__it, this, __service.registry) } } } } }
            // The reply is parsed by a dedicated result-closure instance instead of an inline
            // lambda, giving one Ref per returned record.
            __service.makeCallNotNull("M2", "sendMessages", JsonObjectWrapper(__node), true, null, M2ProxySendMessagesResultClosure1x1())
        }
    }

    // Has no result, so makeCall is used and no reply body is parsed here. The method returns once
    // the decorated call completes.
    override suspend fun processMentionInvite(channel: ChannelIdentifier, messageId: String, invite: Boolean) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            __obj.put("messageId", messageId)
            __obj.put("invite", invite)
            __service.makeCall("M2", "processMentionInvite", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun pinnedMessages(channel: ChannelIdentifier): ChannelPinnedMessages {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            // The reply must be an object with a "messages" field. If that field is absent, the !!
            // throws a NullPointerException. Otherwise the parsed list of refs is wrapped in
            // ChannelPinnedMessages.
            __service.makeCallNotNull("M2", "pinnedMessages", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext ->
                ChannelPinnedMessages(parse_List_Ref_ChannelItemRecord(json.asObject()["messages"]!!, context))
            })
        }
    }

    // One method covers both states. The pin flag is sent as a JSON boolean next to messageId, and
    // nothing is returned.
    override suspend fun pinMessage(channel: ChannelIdentifier, messageId: String, pin: Boolean) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            __obj.put("messageId", messageId)
            __obj.put("pin", pin)
            __service.makeCall("M2", "pinMessage", JsonObjectWrapper(__node), true)
        }
    }

    // The request holds only channel, messageId and emoji. No flag gives the toggle's direction,
    // and emoji is sent as given, with no local check.
    override suspend fun toggleReaction(channel: ChannelIdentifier, messageId: String, emoji: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_channel = __obj.putContext("channel")
            val __n_channel = __node_channel.factory.objectNode()
            jsonify_ChannelIdentifier(channel, JsonBuilderContext(__n_channel, __node_channel.factory, __node_channel.mapper), __service.registry)
            __node_channel.nodeSetter(__n_channel)
            __obj.put("messageId", messageId)
            __obj.put("emoji", emoji)
            __service.makeCall("M2", "toggleReaction", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun contacts(batchInfo: BatchInfo, since: String): Batch<Ref<ChatContactRecord>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            // batchInfo is written as a nested object by jsonify_BatchInfo, the same way as
            // channel elsewhere. It is followed by the plain since string.
            jsonify_BatchInfo(batchInfo, JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper), __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("since", since)
            // The reply is a single page, parsed into a Batch of contact refs.
            __service.makeCallNotNull("M2", "contacts", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_Batch_Ref_ChatContactRecord(json, context) })
        }
    }

    // Only the paging object is sent, and the reply is parsed as one Batch page of
    // MessageWithMention.
    override suspend fun mentions(batchInfo: BatchInfo): Batch<MessageWithMention> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            jsonify_BatchInfo(batchInfo, JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper), __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __service.makeCallNotNull("M2", "mentions", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_Batch_MessageWithMention(json, context) })
        }
    }

    override suspend fun notificationScheme(): ChatNotificationSchemeDTO {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // With no arguments the request body is the empty JSON object {}. The builder context
            // above is created but nothing is put into it.
            __service.makeCallNotNull("M2", "notificationScheme", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_ChatNotificationSchemeDTO(json, context) })
        }
    }

    override suspend fun customNotificationContactCounts(): List<ChatCustomNotificationContactCount> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The reply is parsed as a list with one ChatCustomNotificationContactCount per
            // element.
            __service.makeCallNotNull("M2", "customNotificationContactCounts", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_List_ChatCustomNotificationContactCount(json, context) })
        }
    }

    // groupId is sent as a plain string beside the nested batchInfo object, and the reply is one
    // Batch page of contacts.
    override suspend fun customNotificationContacts(batchInfo: BatchInfo, groupId: String): Batch<ChatCustomNotificationContact> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            jsonify_BatchInfo(batchInfo, JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper), __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("groupId", groupId)
            __service.makeCallNotNull("M2", "customNotificationContacts", JsonObjectWrapper(__node), true, null, { json: JsonElement, context: CallContext -> parse_Batch_ChatCustomNotificationContact(json, context) })
        }
    }

    override suspend fun resetContactNotificationSettings(channels: List<String>) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // Channel ids become a JSON array of strings in list order. putValue runs
            // unconditionally, so the "channels" key is present even for an empty list.
            __obj.putValue("channels") { this.array { channels.forEach { __it -> pushValue { this.value(__it) } } } }
            __service.makeCall("M2", "resetContactNotificationSettings", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun savedMessagesByMessageIds(messageIds: List<String>): List<Ref<SavedMessage>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.putValue("messageIds") { this.array { messageIds.forEach { __it -> pushValue { this.value(__it) } } } }
            // Ids are sent as a string array in list order, and the reply is parsed by a dedicated
            // result-closure instance into saved-message refs.
            __service.makeCallNotNull("M2", "savedMessagesByMessageIds", JsonObjectWrapper(__node), true, null, M2ProxySavedMessagesByMessageIdsResultClosure1x1())
        }
    }

    override suspend fun addSavedMessage(channelId: String, messageId: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channelId", channelId)
            __obj.put("messageId", messageId)
            // Both ids are required and sent as top-level strings, the same shape
            // removeSavedMessage uses.
            __service.makeCall("M2", "addSavedMessage", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun removeSavedMessage(channelId: String, messageId: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channelId", channelId)
            __obj.put("messageId", messageId)
            __service.makeCall("M2", "removeSavedMessage", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun addSavedMessageLabel(name: String, color: String?): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("name", name)
            // color is written only when it is non-null, so a null color leaves the key out. As a
            // String it goes straight through put, with no jsonify helper.
            color?.let { __obj.put("color", it) }
            // The reply is a single JSON string parsed by parse_String. The trailing-lambda form
            // here makes the same call as the parenthesized lambdas in the other methods.
            __service.makeCallNotNull("M2", "addSavedMessageLabel", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_String(json, context) }
        }
    }

    override suspend fun labelSavedMessage(channelId: String, messageId: String, labelId: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channelId", channelId)
            __obj.put("messageId", messageId)
            __obj.put("labelId", labelId)
            // Three plain string ids, sent with the same shape as unlabelSavedMessage.
            __service.makeCall("M2", "labelSavedMessage", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun unlabelSavedMessage(channelId: String, messageId: String, labelId: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channelId", channelId)
            __obj.put("messageId", messageId)
            __obj.put("labelId", labelId)
            __service.makeCall("M2", "unlabelSavedMessage", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun sendTyping(channel: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // Here channel is a plain string id, not the nested ChannelIdentifier object the
            // history and message methods send.
            __obj.put("channel", channel)
            __service.makeCall("M2", "sendTyping", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun subscribeForTyping(lifetime: LifetimeSource, channels: List<String>): ReceiveChannel<M2Typing> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.putValue("channels") { this.array { channels.forEach { __it -> pushValue { this.value(__it) } } } }
            // The channel is opened before the call so that no update is missed.
            val __fluxId = FluxId<M2Typing>("M2::subscribeForTyping/${__service.nextId()}")
            // Each incoming packet's payload is parsed into M2Typing with a new CallContext for
            // that packet, and the value is returned with that context in a ParseResult.
            val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
                val context = CallContext(__service)
                ParseResult(parse_M2Typing(packet.payload, context), context)
            }
            // Goes to "flux/M2" rather than "M2". The flux id that opened the channel is carried
            // in PacketMeta, which ties this request to that channel.
            __service.makeCall("flux/M2", "subscribeForTyping", JsonObjectWrapper(__node), false, PacketMeta(null, __fluxId.fluxId, 1, null))
            // handleTermination is set up with the same flux id and lifetime once the request is
            // sent. The channel is then returned right away for the caller to read as packets
            // arrive.
            handleTermination(__fluxId, __service, lifetime)
            __channel
        }
    }
}
