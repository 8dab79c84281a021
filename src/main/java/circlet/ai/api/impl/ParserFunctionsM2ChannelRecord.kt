/*
 * Builds M2ChannelRecord values and their nested contact, last-message and participant parts from
 * JSON objects. parse_M2ChannelRecord reads the top-level fields, hands nested objects to the
 * private helpers and passes the same CallContext down to them. A field read with !! must be
 * present, or the parse throws. A field read through ?. becomes null when it is absent. The two
 * Ref parsers give a parser function to the context registry's tryDeserializeRef.
 */
package circlet.ai.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelParticipant
import circlet.client.api.M2ChannelContact
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessageInfo
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.isArray
import runtime.json.longValue
import runtime.json.stringValue
import runtime.json.JsonElement

// Receives the warnings for list items that fail to parse.
private val log: KLogger = KLoggers.logger("circlet.ai.api.impl.ParserFunctions")

/**
 * The defaultName and key fields are required; a missing ext field leaves the contact info null,
 * and its parser is not called.
 */
private suspend fun parse_M2ChannelContact(element: JsonElement, context: CallContext): M2ChannelContact =
    M2ChannelContact(
        (element.asObject().get("defaultName")!!.asValue().stringValue()),
        (element.asObject().get("key")!!.asValue().stringValue()),
        element.asObject().get("ext")?.let { it.parse_M2ChannelContactInfoNullable(context) }
    )

/**
 * Only attachments and inThirdPerson are optional; id, text, time and author must all be present.
 */
private suspend fun parse_MessageInfo(element: JsonElement, context: CallContext): MessageInfo =
    MessageInfo(
        (element.asObject().get("id")!!.asValue().stringValue()),
        (element.asObject().get("text")!!.asValue().stringValue()),
        (element.asObject().get("time")!!.asValue().longValue()),
        element.asObject().get("author")!!.parse_CPrincipal(context),
        element.asObject().get("attachments")?.asValue()?.stringValue(),
        element.asObject().get("inThirdPerson")?.asValue()?.boolValue()
    )

/**
 * pendingMessageCount may be absent and is then null, while messageCount is required.
 */
private suspend fun parse_ChannelParticipant(element: JsonElement, context: CallContext): ChannelParticipant =
    ChannelParticipant(
        element.asObject().get("principal")!!.parse_CPrincipal(context),
        (element.asObject().get("messageCount")!!.asValue().intValue()),
        element.asObject().get("pendingMessageCount")?.asValue()?.intValue()
    )

private suspend fun parse_ListNullable_ChannelParticipant(
    element: JsonElement,
    context: CallContext
): List<ChannelParticipant>? {
    // A participants value that is not a JSON array, for example an object, yields null instead of
    // throwing, so it looks the same as an absent field.
    val array = if (element.isArray()) element.asArray() else null
    return array?.mapCatchWarning(log, { e -> parse_ChannelParticipant(e, context) })
}

/**
 * Both channelArchived and archived are read, but only archived is required; an absent lastMessage
 * or participants field skips its helper and gives null.
 */
internal suspend fun parse_M2ChannelRecord(element: JsonElement, context: CallContext): M2ChannelRecord =
    M2ChannelRecord(
        (element.asObject().get("arenaId")!!.asValue().stringValue()),
        (element.asObject().get("id")!!.asValue().stringValue()),
        parse_M2ChannelContact(element.asObject().get("contact")!!, context),
        (element.asObject().get("totalMessages")!!.asValue().intValue()),
        element.asObject().get("lastMessage")?.let { lastMessage ->
            parse_MessageInfo(lastMessage, context)
        },
        element.asObject().get("participants")?.let { participants ->
            parse_ListNullable_ChannelParticipant(participants, context)
        },
        element.asObject().get("channelArchived")?.asValue()?.boolValue(),
        (element.asObject().get("archived")!!.asValue().boolValue())
    )

/**
 * Passes parse_M2ChannelRecord by reference as the parser for the referenced record; the nullable
 * result is whatever tryDeserializeRef returns.
 */
internal suspend fun parse_RefNullable_M2ChannelRecord(element: JsonElement, context: CallContext): Ref<M2ChannelRecord>? =
    context.registry.tryDeserializeRef(element, context, ::parse_M2ChannelRecord)

/**
 * Works like the M2ChannelRecord version but passes the extension function parse_ChannelItemRecord
 * as the parser.
 */
internal suspend fun parse_RefNullable_ChannelItemRecord(
    element: JsonElement,
    context: CallContext
): Ref<ChannelItemRecord>? =
    context.registry.tryDeserializeRef(element, context, JsonElement::parse_ChannelItemRecord)
