/*
 * Turns JSON trees into M2ChannelRecord values, along with their nested message and participant
 * objects, refs and health-state enums. Each parser reads fields by name from the element's object
 * form. Required fields use !!, so a missing field throws, while a missing optional field becomes
 * null. parse_M2ChannelRecord drives the others: it calls the message and participant-list
 * parsers, and those pass principals to parse_CPrincipal.
 */
package circlet.rd.api.impl

import circlet.client.api.ChannelParticipant
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessageInfo
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import circlet.rd.api.RdHealthState
import libraries.klogging.KLogger
import libraries.klogging.logger
import runtime.json.JsonElement
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.longValue
import runtime.json.stringValue

/**
 * Warnings about skipped participant entries are written through this logger by mapCatchWarning.
 */
private val log: KLogger = logger<Parsers>()

private suspend fun JsonElement.parse_MessageInfo(context: CallContext): MessageInfo {
    val id = asObject().get("id")!!.asValue().stringValue()
    val text = asObject().get("text")!!.asValue().stringValue()
    val time = asObject().get("time")!!.asValue().longValue()
    val author = asObject().get("author")!!.parse_CPrincipal(context)
    // Attachments are read as a single string value, not as an array, and an absent key yields
    // null.
    val attachments = asObject().get("attachments")?.asValue()?.stringValue()
    val inThirdPerson = asObject().get("inThirdPerson")?.asValue()?.boolValue()
    return MessageInfo(
        id = id,
        text = text,
        time = time,
        author = author,
        attachments = attachments,
        inThirdPerson = inThirdPerson
    )
}


private suspend fun JsonElement.parse_ChannelParticipant(context: CallContext): ChannelParticipant {
    val principal = asObject().get("principal")!!.parse_CPrincipal(context)
    val messageCount = asObject().get("messageCount")!!.asValue().intValue()
    val pendingMessageCount = asObject().get("pendingMessageCount")?.asValue()?.intValue()
    return ChannelParticipant(
        principal = principal,
        messageCount = messageCount,
        pendingMessageCount = pendingMessageCount
    )
}


// Elements that fail to parse are logged as warnings and skipped
private suspend fun JsonElement.parse_ListNullable_ChannelParticipant(context: CallContext): List<ChannelParticipant>? =
    (if (isArray()) asArray() else null)
        ?.mapCatchWarning(log) {
            it.parse_ChannelParticipant(context)
        }

internal suspend fun JsonElement.parse_M2ChannelRecord(context: CallContext): M2ChannelRecord {
    val arenaId = asObject().get("arenaId")!!.asValue().stringValue()
    val id = asObject().get("id")!!.asValue().stringValue()
    val contact = asObject().get("contact")!!.parse_M2ChannelContact(context)
    val totalMessages = asObject().get("totalMessages")!!.asValue().intValue()
    // When lastMessage is present it is parsed in full, so a malformed message throws here instead
    // of becoming null.
    val lastMessage = asObject().get("lastMessage")?.let { it.parse_MessageInfo(context) }
    // A participants value that is not an array, such as a JSON string, yields null rather than an
    // empty list.
    val participants = asObject().get("participants")?.let { it.parse_ListNullable_ChannelParticipant(context) }
    val channelArchived = asObject().get("channelArchived")?.asValue()?.boolValue()
    // archived is required but channelArchived is optional, so a record missing archived fails
    // with a NullPointerException.
    val archived = asObject().get("archived")!!.asValue().boolValue()
    return M2ChannelRecord(
        arenaId = arenaId,
        id = id,
        contact = contact,
        totalMessages = totalMessages,
        lastMessage = lastMessage,
        participants = participants,
        channelArchived = channelArchived,
        archived = archived
    )
}

/**
 * The registry resolves the reference and uses the closure object to build the record.
 */
internal suspend fun JsonElement.parse_Ref_M2ChannelRecord(context: CallContext): Ref<M2ChannelRecord> =
    context.registry.deserializeRef<M2ChannelRecord>(this, context, ParserFunctionsParseRefM2ChannelRecordClosure2)

/**
 * valueOf is case-sensitive and throws IllegalArgumentException for any string that is not exactly
 * a constant name.
 */
internal fun JsonElement.parse_RdHealthState(context: CallContext): RdHealthState =
    RdHealthState.valueOf(asValue().stringValue())
