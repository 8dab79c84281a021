/*
 * Result parser for the updatePrompt call, which converts the JSON reply into an LLMPromptTemplate
 * through parse_LLMPromptTemplate and the call context.
 */
package circlet.ai.api.impl

import circlet.ai.api.LLMPromptTemplate
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIExperimentalProxyUpdatePromptResultClosure1x1 : suspend (JsonElement, CallContext) -> LLMPromptTemplate {
    override suspend fun invoke(json: JsonElement, context : CallContext) : LLMPromptTemplate {
        return json.parse_LLMPromptTemplate(context)
    }
}
