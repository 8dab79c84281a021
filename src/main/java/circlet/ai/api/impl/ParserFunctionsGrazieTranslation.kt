/*
 * Converts RPC values between JSON and Kotlin objects. The parse_ functions read a JsonElement
 * using the registry carried by a CallContext. The jsonify_ functions write into a builder
 * context. Lists of record refs are parsed element by element through mapNotNullCatchWarning with
 * the shared log and written back as ref selectors. Enum values are written as their names, and
 * records with required keys assert each key with !!, so an absent key throws.
 */
package circlet.ai.api.impl

import circlet.ai.api.ChannelTypeAI
import circlet.ai.api.LLMPromptTemplate
import circlet.ai.api.M2ChannelAIAssistanceInfo
import circlet.client.api.GrazieLang
import circlet.client.api.GrazieTranslation
import circlet.client.api.M2EmailNotificationType
import circlet.client.api.NotificationFilter
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapNotNullCatchWarning

import runtime.batch.Batch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger("RpcProxies.kt")

fun Batch<LLMPromptTemplate>.jsonify_Batch_LLMPromptTemplate(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // Each item becomes its own nested value written by jsonify_LLMPromptTemplate, in the same
    // order as data.
    __builder.putArray("data") { for (t in this@jsonify_Batch_LLMPromptTemplate.data) pushValue { value { t.jsonify_LLMPromptTemplate(this, __registry) } } }
    __builder.put("next", next)
    // Copying to a local lets the null check smart-cast; when totalCount is null the key is left
    // out entirely.
    val lTotalCount = totalCount
    if (lTotalCount != null) {
        val iTotalCount = lTotalCount.toInt()
        __builder.put("totalCount", iTotalCount)
    }
}

suspend fun JsonElement.parse_ARecord(context: CallContext): ARecord {
    return context.registry.deserialize(asObject(), context)
}

suspend fun JsonElement.parse_RefNullable_ARecord(context: CallContext): Ref<ARecord>? {
    // The lambda gives tryDeserializeRef a way to build the full record when the element carries
    // one, through the registry's polymorphic deserialize.
    return context.registry.tryDeserializeRef(this, context) { element, ctx -> element.parse_ARecord(ctx) }
}

suspend fun JsonElement.parse_List_Ref_ARecord(context: CallContext): List<Ref<ARecord>> {
    // Each array element is parsed on its own; the result type excludes null refs.
    return asArray().mapNotNullCatchWarning(log) { e -> e.parse_RefNullable_ARecord(context) }
}

fun List<Ref<ARecord>>.jsonify_List_Ref_ARecord(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        for (refR in this@jsonify_List_Ref_ARecord) {
            // Only the selector of each ref is written, never the record body, so the output is a
            // plain array of selectors.
            push(refR.selector())
        }
    }
}

internal fun M2EmailNotificationType.jsonify_M2EmailNotificationType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The constant's name is the wire form, so a constant named ABC is written as the string
    // "ABC".
    __builder.value(name)
}

internal fun NotificationFilter.jsonify_NotificationFilter(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

suspend fun JsonElement.parse_GrazieTranslation(context: CallContext): GrazieTranslation {
    // Every key is required and asserted with !!, so a missing text, translation, fromLang or
    // toLang throws instead of producing a partial object.
    return GrazieTranslation(
        text = asObject()["text"]!!.asValue().stringValue(),
        translation = asObject()["translation"]!!.asValue().stringValue(),
        fromLang = asObject()["fromLang"]!!.parse_GrazieLang(context),
        toLang = asObject()["toLang"]!!.parse_GrazieLang(context)
    )
}

fun GrazieTranslation.jsonify_GrazieTranslation(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // When fromLang is null, the value block calls nothing, so no language is written inside it.
    __builder.putValue("fromLang") {
        value {
            val fromLang = this@jsonify_GrazieTranslation.fromLang
            if (fromLang != null) {
                fromLang.jsonify_GrazieLang(this, __registry)
            }
        }
    }
    __builder.put("text", text)
    __builder.putValue("toLang") {
        value {
            val toLang = this@jsonify_GrazieTranslation.toLang
            if (toLang != null) {
                toLang.jsonify_GrazieLang(this, __registry)
            }
        }
    }
    __builder.put("translation", translation)
}

suspend fun JsonElement.parse_ChannelTypeAI(context: CallContext): ChannelTypeAI {
    // The element's content is ignored because the type carries no fields.
    return ChannelTypeAI()
}

fun ChannelTypeAI.jsonify_ChannelTypeAI(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // ChannelTypeAI has no fields to write
}

suspend fun JsonElement.parse_M2ChannelAIAssistanceInfo(context: CallContext): M2ChannelAIAssistanceInfo {
    // All three keys must be present and hold string values, or the assertion or string read
    // fails.
    return M2ChannelAIAssistanceInfo(
        sessionId = asObject()["sessionId"]!!.asValue().stringValue(),
        sessionName = asObject()["sessionName"]!!.asValue().stringValue(),
        llmProvider = asObject()["llmProvider"]!!.asValue().stringValue()
    )
}
