/*
 * Converts JSON trees to API records and back, covering prompt templates, principals, date-times
 * and emoji reactions. Each parser calls asObject() and reads keys by name: required keys use !!
 * and throw if absent, while optional keys use ?. and become null. Types picked at runtime, and
 * Ref wrappers, are handed to context.registry along with the CallContext. Parsing all reactions
 * to an item goes through the list parser, the Ref parser and then the single-reaction parser.
 */
package circlet.ai.api.impl

import circlet.ai.api.LLMPromptTemplate
import circlet.client.api.AllReactionsToItemRecord
import circlet.client.api.CPrincipal
import circlet.client.api.CPrincipalDetails
import circlet.client.api.EmojiReactionRecord
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.aDateTime
import circlet.platform.api.millis
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapNotNullCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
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
 * Only the reaction-list parser uses this logger, to report entries that it skips.
 */
private val log: KLogger = KLoggers.logger(ParserFunctionsSpecialInlinedLoggerClosure)

/**
 * The updated key holds epoch millis as a long, which aDateTime() turns into a date-time. The
 * updatedBy key is required and is parsed by parse_Ref_TD_MemberProfile.
 */
suspend fun JsonElement.parse_LLMPromptTemplate(context: CallContext): LLMPromptTemplate = LLMPromptTemplate(
    id = asObject()["id"]!!.asValue().stringValue(),
    promptText = asObject()["promptText"]!!.asValue().stringValue(),
    type = asObject()["type"]!!.asValue().stringValue(),
    personal = asObject()["personal"]!!.asValue().boolValue(),
    updated = asObject()["updated"]!!.asValue().longValue().aDateTime(),
    updatedBy = asObject()["updatedBy"]!!.let {
        it.parse_Ref_TD_MemberProfile(context)
    },
)

/**
 * This mirrors parse_LLMPromptTemplate with the same key names, so its output can be parsed back.
 */
fun LLMPromptTemplate.jsonify_LLMPromptTemplate(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry,
) {
    __builder.put("id", id)
    __builder.put("personal", personal)
    __builder.put("promptText", promptText)
    __builder.put("type", type)
    // Writes millis because the parser reads this key with longValue().aDateTime().
    __builder.put("updated", updated.millis)
    // Stores only the Ref's selector, not the full profile.
    __builder.put("updatedBy", updatedBy.selector())
}

/**
 * Passes the whole object so the registry chooses the concrete M2ItemContentDetails type, and the
 * result may be null.
 */
internal suspend fun JsonElement.parse_M2ItemContentDetailsNullable(context: CallContext): M2ItemContentDetails? = context.registry.tryDeserialize(
    asObject(),
    context,
)

private suspend fun JsonElement.parse_CPrincipalDetailsNullable(context: CallContext): CPrincipalDetails? = context.registry.tryDeserialize(
    asObject(),
    context,
)

/**
 * If the details key is absent, details is null and the registry is never called.
 */
internal suspend fun JsonElement.parse_CPrincipal(context: CallContext): CPrincipal = CPrincipal(
    name = asObject()["name"]!!.asValue().stringValue(),
    details = asObject()["details"]?.let {
        it.parse_CPrincipalDetailsNullable(context)
    },
)

/**
 * This KDateTime keeps its value as a string under "value", unlike the millis long in
 * LLMPromptTemplate.updated.
 */
internal suspend fun JsonElement.parse_KDateTime(context: CallContext): KDateTime = KDateTime(
    value = asObject()["value"]!!.asValue().stringValue(),
)

/**
 * Every key except temporaryId is required. count is read as an int and order as a long.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun JsonElement.parse_EmojiReactionRecord(
    context: CallContext,
): EmojiReactionRecord = EmojiReactionRecord(
    id = asObject()["id"]!!.asValue().stringValue(),
    arenaId = asObject()["arenaId"]!!.asValue().stringValue(),
    itemId = asObject()["itemId"]!!.asValue().stringValue(),
    emoji = asObject()["emoji"]!!.asValue().stringValue(),
    count = asObject()["count"]!!.asValue().intValue(),
    meReacted = asObject()["meReacted"]!!.asValue().boolValue(),
    order = asObject()["order"]!!.asValue().longValue(),
    temporaryId = asObject()["temporaryId"]?.asValue()?.stringValue(),
)

/**
 * Passes the raw element, not asObject(), and gives the registry the single-record parser to use.
 */
private suspend fun JsonElement.parse_RefNullable_EmojiReactionRecord(
    context: CallContext,
): Ref<EmojiReactionRecord>? = context.registry.tryDeserializeRef(
    this,
    context,
    JsonElement::parse_EmojiReactionRecord,
)

// Entries that fail to parse are logged as warnings and skipped.
private suspend fun JsonElement.parse_ListNullable_Ref_EmojiReactionRecord(
    context: CallContext,
): List<Ref<EmojiReactionRecord>>? = (if (isArray()) asArray() else null)?.mapNotNullCatchWarning(log) {
    // If the element is not an array, the whole list is null rather than empty.
    it.parse_RefNullable_EmojiReactionRecord(
        context = context,
    )
}

/**
 * Here id and arenaId are required, and emojiReactions and temporaryId are optional.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun JsonElement.parse_AllReactionsToItemRecord(
    context: CallContext,
): AllReactionsToItemRecord = AllReactionsToItemRecord(
    id = asObject()["id"]!!.asValue().stringValue(),
    arenaId = asObject()["arenaId"]!!.asValue().stringValue(),
    emojiReactions = asObject()["emojiReactions"]?.let {
        // A present but non-array emojiReactions value still yields null, the same as an absent
        // key.
        it.parse_ListNullable_Ref_EmojiReactionRecord(context)
    },
    temporaryId = asObject()["temporaryId"]?.asValue()?.stringValue(),
)

/**
 * Gives code outside this file the Ref-level entry point for an item's full reaction set.
 */
internal suspend fun JsonElement.parse_RefNullable_AllReactionsToItemRecord(
    context: CallContext,
): Ref<AllReactionsToItemRecord>? = context.registry.tryDeserializeRef(
    this,
    context,
    JsonElement::parse_AllReactionsToItemRecord,
)

/**
 * Like the other nullable registry parsers, the concrete type is left to the registry.
 */
internal suspend fun JsonElement.parse_M2ChannelContactInfoNullable(context: CallContext): M2ChannelContactInfo? = context.registry.tryDeserialize(
    asObject(),
    context,
)
