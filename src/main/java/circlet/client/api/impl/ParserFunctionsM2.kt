/*
 * Writes message range positions and reads several replies: saved messages, mentions, custom
 * notification contacts, chat contacts, document folder items and typing events. Paged replies
 * share one shape: a required "next" string, an optional integer "totalCount" and a required
 * "data" array. The elements of "data" go through mapCatchWarning with this file's logger. Refs
 * are resolved through the registry's deserializeRef, and sealed variants are chosen by their
 * "className".
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.ChatCustomNotificationContact
import circlet.client.api.ChatCustomNotificationContactCount
import circlet.client.api.M2Typing
import circlet.client.api.MessageWithMention
import circlet.client.api.MessagesRangePosition
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.documents.DocumentFolderItem
import circlet.client.api.savedMessages.SavedMessage
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.stringValue

// The replies and arguments of the chat and personal documents services that have no parser elsewhere.
private val log: KLogger = KLoggers.logger()

internal fun jsonify_MessagesRangePosition(value: MessagesRangePosition, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // After the shared "className", each branch writes only its own variant's fields. FirstOnDate
    // writes a date through jsonify_KotlinXDate, FirstUnread writes a readTime plus subscribed,
    // and MessageLink writes an id.
    when (value) {
        is MessagesRangePosition.FirstOnDate -> __builder.putValue("date") { jsonify_KotlinXDate(value.date, this, __registry) }
        is MessagesRangePosition.FirstUnread -> {
            __builder.putValue("readTime") { this.value(value.readTime) }
            // subscribed is left out entirely when it is null, instead of being written.
            value.subscribed?.let { __v -> __builder.putValue("subscribed") { this.value(__v) } }
        }
        is MessagesRangePosition.MessageLink -> __builder.putValue("id") { this.value(value.id) }
    }
}

/**
 * id, message, archived and arenaId are required and throw when missing. Only temporaryId may be
 * absent, in which case it is null.
 */
internal suspend fun parse_SavedMessage(json: JsonElement, context: CallContext): SavedMessage =
    SavedMessage(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            message = parse_Ref_ChannelItemRecord(json.asObject()["message"]!!, context),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * parse_SavedMessage is passed to deserializeRef as the parser for the record behind the ref.
 */
internal suspend fun parse_Ref_SavedMessage(json: JsonElement, context: CallContext): Ref<SavedMessage> =
    context.registry.deserializeRef(json, context, ::parse_SavedMessage)

internal suspend fun parse_List_Ref_SavedMessage(json: JsonElement, context: CallContext): List<Ref<SavedMessage>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_SavedMessage(it, context) }

/**
 * A reply like {"next":"20","data":[a,b]} gives a batch with next "20", totalCount null and two
 * refs. A missing "next" or "data" throws, while a missing "totalCount" only leaves it null.
 */
internal suspend fun parse_Batch_Ref_SavedMessage(json: JsonElement, context: CallContext): Batch<Ref<SavedMessage>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_SavedMessage(it, context) },
    )

/**
 * Has the same batch shape as the saved-message batch, with each element parsed by
 * parse_MessageWithMention.
 */
internal suspend fun parse_Batch_MessageWithMention(json: JsonElement, context: CallContext): Batch<MessageWithMention> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_MessageWithMention(it, context) },
    )

/**
 * Unlike the batches, this reply is a bare array, with no "next" or "totalCount".
 */
internal suspend fun parse_List_ChatCustomNotificationContactCount(json: JsonElement, context: CallContext): List<ChatCustomNotificationContactCount> =
    json.asArray().mapCatchWarning(log) { parse_ChatCustomNotificationContactCount(it, context) }

internal suspend fun parse_Batch_ChatCustomNotificationContact(json: JsonElement, context: CallContext): Batch<ChatCustomNotificationContact> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_ChatCustomNotificationContact(it, context) },
    )

internal suspend fun parse_Batch_Ref_ChatContactRecord(json: JsonElement, context: CallContext): Batch<Ref<ChatContactRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_ChatContactRecord(it, context) },
    )

/**
 * "Folder" and "Document" each wrap one required ref. Any other className, or none at all, throws
 * IllegalStateException from error().
 */
internal suspend fun parse_DocumentFolderItem(json: JsonElement, context: CallContext): DocumentFolderItem =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Folder" -> DocumentFolderItem.Folder(
            folder = parse_Ref_DocumentFolder(json.asObject()["folder"]!!, context),
        )
        "Document" -> DocumentFolderItem.Document(
            document = parse_Ref_Document(json.asObject()["document"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * The elements of "data" are parsed by parse_DocumentFolderItem, with each call made inside
 * mapCatchWarning.
 */
internal suspend fun parse_Batch_DocumentFolderItem(json: JsonElement, context: CallContext): Batch<DocumentFolderItem> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_DocumentFolderItem(it, context) },
    )

/**
 * channel and profile are required. "stop" is optional and comes out null when it is absent, not
 * false.
 */
internal suspend fun parse_M2Typing(json: JsonElement, context: CallContext): M2Typing =
    M2Typing(
            channel = json.asObject()["channel"]!!.asValue().stringValue(),
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            stop = json.asObject()["stop"]?.let { it.asValue().boolValue() },
        )
