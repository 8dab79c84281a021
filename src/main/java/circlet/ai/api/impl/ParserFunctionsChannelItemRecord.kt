/*
 * Converts one JSON object into a ChannelItemRecord by reading each key by name and passing nested
 * values to sibling parse_ helpers with the same CallContext. Keys read with !! must be present,
 * while keys read through ?. become null when absent. The collected values are then passed by
 * position to the constructor.
 */
package circlet.ai.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue

// Builds a ChannelItemRecord from its JSON object; required fields fail fast when absent.
internal suspend fun JsonElement.parse_ChannelItemRecord(context: CallContext): ChannelItemRecord {
    // A missing required key makes !! throw NullPointerException before any later field is read.
    // asObject() is evaluated again for every key.
    val text = asObject().get("text")!!.asValue().stringValue()
    val details = asObject().get("details")?.parse_M2ItemContentDetailsNullable(context)
    val author = asObject().get("author")!!.parse_CPrincipal(context)
    val createdAtRaw = asObject().get("created")!!.parse_KDateTime(context)
    val timeRaw = asObject().get("time")!!.asValue().longValue()
    val reactions = asObject().get("reactions")?.parse_RefNullable_AllReactionsToItemRecord(context)
    // Unlike the other nested fields, thread and projectedItem use helpers that take the element
    // as a parameter, so let passes it in.
    val thread = asObject().get("thread")?.let { parse_RefNullable_M2ChannelRecord(it, context) }
    val projectedItem = asObject().get("projectedItem")?.let { parse_RefNullable_ChannelItemRecord(it, context) }
    val attachments = asObject().get("attachments")?.parse_ListNullable_AttachmentInfo(context)
    val externalId = asObject().get("externalId")?.asValue()?.stringValue()
    val pending = asObject().get("pending")?.asValue()?.boolValue()
    val arenaId = asObject().get("arenaId")!!.asValue().stringValue()
    val id = asObject().get("id")!!.asValue().stringValue()
    val archived = asObject().get("archived")!!.asValue().boolValue()
    val temporaryId = asObject().get("temporaryId")?.asValue()?.stringValue()
    // edited uses the same timestamp parser as created but is optional.
    val edited = asObject().get("edited")?.parse_KDateTime(context)
    val pinned = asObject().get("pinned")?.asValue()?.boolValue()
    val suggestedParticipants = asObject().get("suggestedParticipants")?.parse_ListNullable_CPrincipal(context)
    val mentions = asObject().get("mentions")?.parse_ListNullable_EntityMention(context)
    val channelId = asObject().get("channelId")?.asValue()?.stringValue()
    val importerAppId = asObject().get("importerAppId")?.asValue()?.stringValue()
    // Arguments are positional, so their order must match the constructor's parameters. Swapping
    // same-typed strings such as arenaId and id would still compile.
    return ChannelItemRecord(
        text,
        details,
        author,
        createdAtRaw,
        timeRaw,
        reactions,
        thread,
        projectedItem,
        attachments,
        externalId,
        pending,
        arenaId,
        id,
        archived,
        temporaryId,
        edited,
        pinned,
        suggestedParticipants,
        mentions,
        channelId,
        importerAppId
    )
}
