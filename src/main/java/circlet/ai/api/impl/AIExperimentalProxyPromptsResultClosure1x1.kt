/*
 * Decodes a JSON reply into a Batch of LLMPromptTemplate values by passing the element and its
 * call context to parse_Batch_LLMPromptTemplate.
 */
package circlet.ai.api.impl

import circlet.ai.api.LLMPromptTemplate
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class AIExperimentalProxyPromptsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<LLMPromptTemplate> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<LLMPromptTemplate> {
        return json.parse_Batch_LLMPromptTemplate(context)
    }
}
