/*
 * Registers JSON parse and jsonify functions for six AI API types in an
 * ExtendableSerializationRegistry, each keyed by its type-name string. registerDeserializers runs
 * only the batched path. That path passes one shared name list to registerAll and to
 * registerSerializerAll, each with a single lambda that picks the per-type function by matching
 * the name. The two per-type methods register the same six names one call at a time, so a new type
 * must be added consistently in each place.
 */
package circlet.ai.api.impl

import circlet.ai.api.ChannelTypeAI
import circlet.ai.api.EmbeddingResult
import circlet.ai.api.LLMPromptTemplate
import circlet.ai.api.LLMPromptType
import circlet.ai.api.M2ChannelAIAssistanceInfo
import circlet.ai.api.M2LiveTypedContent
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonElement

/**
 * Writes into the registry given at construction; call registerDeserializers to add entries for
 * both directions.
 */
@Suppress("UNREACHABLE_CODE", "RedundantUnitReturnType", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE")
class ApiClassesDeserializer(
    val registry: ExtendableSerializationRegistry
) {
    /**
     * Delegates only to registerJvmSpecific, so both parsing and serializing come from the
     * name-list dispatch below.
     */
    fun registerDeserializers() {
        registerJvmSpecific()
    }

    /**
     * Registers each parse extension individually under the same type name that
     * registerJvmSpecific uses.
     */
    private fun registerNonJVMSpecificDeserializers() {
        registry.register("ChannelTypeAI", JsonElement::parse_ChannelTypeAI)
        registry.register("EmbeddingResult", JsonElement::parse_EmbeddingResult)
        registry.register("LLMPromptTemplate", JsonElement::parse_LLMPromptTemplate)
        registry.register("LLMPromptType", JsonElement::parse_LLMPromptType)
        registry.register("M2ChannelAIAssistanceInfo", JsonElement::parse_M2ChannelAIAssistanceInfo)
        registry.register("M2LiveTypedContent", JsonElement::parse_M2LiveTypedContent)
    }

    /**
     * Serializer counterpart: maps each type name to its jsonify extension, which takes the
     * instance as receiver.
     */
    private fun registerNonJVMSpecificSerializers() {
        registry.registerSerializer("ChannelTypeAI", ChannelTypeAI::jsonify_ChannelTypeAI)
        registry.registerSerializer("EmbeddingResult", EmbeddingResult::jsonify_EmbeddingResult)
        registry.registerSerializer("LLMPromptTemplate", LLMPromptTemplate::jsonify_LLMPromptTemplate)
        registry.registerSerializer("LLMPromptType", LLMPromptType::jsonify_LLMPromptType)
        registry.registerSerializer("M2ChannelAIAssistanceInfo", M2ChannelAIAssistanceInfo::jsonify_M2ChannelAIAssistanceInfo)
        registry.registerSerializer("M2LiveTypedContent", M2LiveTypedContent::jsonify_M2LiveTypedContent)
    }

    private fun registerJvmSpecific() {
        // Single name list for both batched registrations; every entry needs a branch in both when
        // expressions, or that name falls to the else branch and throws IllegalArgumentException.
        val __names = listOf(
            "ChannelTypeAI",
            "EmbeddingResult",
            "LLMPromptTemplate",
            "LLMPromptType",
            "M2ChannelAIAssistanceInfo",
            "M2LiveTypedContent"
        )

        // Dispatches on name to the matching parse function; for example, "LLMPromptType" yields
        // json.parse_LLMPromptType(context).
        registry.registerAll(__names) { json, name, context ->
            when (name) {
                "ChannelTypeAI" -> json.parse_ChannelTypeAI(context)
                "EmbeddingResult" -> json.parse_EmbeddingResult(context)
                "LLMPromptTemplate" -> json.parse_LLMPromptTemplate(context)
                "LLMPromptType" -> json.parse_LLMPromptType(context)
                "M2ChannelAIAssistanceInfo" -> json.parse_M2ChannelAIAssistanceInfo(context)
                "M2LiveTypedContent" -> json.parse_M2LiveTypedContent(context)
                else -> throw IllegalArgumentException("type $name is not registered")
            }
        }

        // this is cast to the type picked by name, so a value whose class differs from the name
        // fails with ClassCastException; __builder and __registry pass straight through to
        // jsonify.
        registry.registerSerializerAll(__names) { __builder, name, __registry ->
            when (name) {
                "ChannelTypeAI" -> (this as ChannelTypeAI).jsonify_ChannelTypeAI(__builder, __registry)
                "EmbeddingResult" -> (this as EmbeddingResult).jsonify_EmbeddingResult(__builder, __registry)
                "LLMPromptTemplate" -> (this as LLMPromptTemplate).jsonify_LLMPromptTemplate(__builder, __registry)
                "LLMPromptType" -> (this as LLMPromptType).jsonify_LLMPromptType(__builder, __registry)
                "M2ChannelAIAssistanceInfo" -> (this as M2ChannelAIAssistanceInfo).jsonify_M2ChannelAIAssistanceInfo(__builder, __registry)
                "M2LiveTypedContent" -> (this as M2LiveTypedContent).jsonify_M2LiveTypedContent(__builder, __registry)
                else -> throw IllegalArgumentException("type $name is not registered")
            }
        }
    }
}
