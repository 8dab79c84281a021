/*
 * Converts several AI API types between JSON and Kotlin values: each parse_ function reads a
 * JsonElement into a value, and each jsonify_ function writes a value back through a builder.
 * Records are read field by field, with required keys enforced by !!, and are written with put
 * under the same keys. List variants hand every element to the single-item parser or writer. Refs
 * and the polymorphic AIContextDetails go through the serialization registry, which comes from the
 * CallContext when parsing and is passed in when writing.
 */
package circlet.ai.api.impl

import circlet.ai.api.CodeEmbeddingsType
import circlet.ai.api.EmbeddingResult
import circlet.client.api.AIContext
import circlet.client.api.AIContextDetails
import circlet.client.api.ChannelItemRecord
import circlet.client.api.GrazieLang
import circlet.client.api.ProjectKey
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.stringValue

/**
 * Used only as the logger handed to mapCatchWarning by the two list parsers.
 */
private val log: KLogger = KLoggers.logger("circlet.ai.api.impl.Serializers.kt")

/**
 * Resolution is left to the registry, using the closure object as the parser for the referenced
 * record.
 */
internal suspend fun JsonElement.parse_Ref_ChannelItemRecord(context: CallContext, ): Ref<ChannelItemRecord> =
    context.registry.deserializeRef(this, context, ParserFunctionsParseRefChannelItemRecordClosure2)

internal fun Ref<ChannelItemRecord>.jsonify_Ref_ChannelItemRecord(
    __builder: JsonValueBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // A ref is written as one scalar, the value of selector(), not as a nested object.
    __builder.value(selector())
}

/**
 * A missing "key" throws at !!; for example {"key":"ABC"} becomes ProjectKey("ABC").
 */
internal suspend fun JsonElement.parse_ProjectKey(context: CallContext, ): ProjectKey = ProjectKey(this.asObject().get("key")!!.asValue().stringValue())

internal fun ProjectKey.jsonify_ProjectKey(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("key", key)
}

/**
 * Enum values travel as their constant name, so valueOf throws IllegalArgumentException for any
 * string that is not an exact constant name, including a case mismatch.
 */
internal fun JsonElement.parse_CodeEmbeddingsType(context: CallContext, ): CodeEmbeddingsType = CodeEmbeddingsType.valueOf(this.asValue().stringValue())

internal fun CodeEmbeddingsType.jsonify_CodeEmbeddingsType(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(name)
}

/**
 * All three keys are required, and the constructor takes them in the order code, repository, path;
 * the writer below emits them in a different order, which does not matter for lookup by key.
 */
internal suspend fun JsonElement.parse_EmbeddingResult(context: CallContext, ): EmbeddingResult =
    EmbeddingResult(
        this.asObject().get("code")!!.asValue().stringValue(),
        this.asObject().get("repository")!!.asValue().stringValue(),
        this.asObject().get("path")!!.asValue().stringValue()
    )

internal suspend fun JsonElement.parse_List_EmbeddingResult(context: CallContext, ): List<EmbeddingResult> = this.asArray().mapCatchWarning(log) { it.parse_EmbeddingResult(context) }

internal fun EmbeddingResult.jsonify_EmbeddingResult(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("code", code)
    __builder.put("path", path)
    __builder.put("repository", repository)
}

internal fun List<EmbeddingResult>.jsonify_List_EmbeddingResult(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_EmbeddingResult.forEach {
            pushValue {
                value {
                    it.jsonify_EmbeddingResult(this, __registry)
                }
            }
        }
    }
}

internal suspend fun JsonElement.parse_GrazieLang(context: CallContext, ): GrazieLang = GrazieLang(this.asObject().get("code")!!.asValue().stringValue(), this.asObject().get("name")!!.asValue().stringValue())

internal suspend fun JsonElement.parse_List_GrazieLang(context: CallContext, ): List<GrazieLang> = this.asArray().mapCatchWarning(log) { it.parse_GrazieLang(context) }

internal fun GrazieLang.jsonify_GrazieLang(__builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("code", code)
    __builder.put("name", name)
}

internal fun List<GrazieLang>.jsonify_List_GrazieLang(__builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array {
        this@jsonify_List_GrazieLang.forEach {
            pushValue {
                value {
                    it.jsonify_GrazieLang(this, __registry)
                }
            }
        }
    }
}

/**
 * Reaching here requires "details" to be an object, since asObject is applied before the registry
 * is asked.
 */
private suspend fun JsonElement.parse_AIContextDetailsNullable(context: CallContext, ): AIContextDetails? = context.registry.tryDeserialize(this.asObject(), context)

internal suspend fun JsonElement.parse_AIContext(context: CallContext, ): circlet.client.api.AIContext =
    AIContext(
        this.asObject().get("details")?.parse_AIContextDetailsNullable(context)
    )

// Polymorphic value: the concrete class name is written so the registry can pick the matching parser.
internal fun circlet.client.api.AIContextDetails.jsonify_AIContextDetails(
    __builder: JsonBuilderContext,
    __registry: ExtendableSerializationRegistry
) {
    // simpleName is null for anonymous classes, so such an instance throws here before anything is
    // serialized.
    __builder.put("className", this::class.simpleName!!)
    __registry.serialize(this, this::class, __builder)
}
