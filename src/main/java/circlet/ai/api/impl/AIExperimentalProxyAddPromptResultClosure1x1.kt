/*
 * Turns a JSON reply into an LLMPromptTemplate by passing the element and its call context to
 * parse_LLMPromptTemplate, as a suspend function.
 */
package circlet.ai.api.impl

import circlet.ai.api.LLMPromptTemplate
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIExperimentalProxyAddPromptResultClosure1x1 : suspend (JsonElement, CallContext) -> LLMPromptTemplate {
    override suspend fun invoke(json: JsonElement, context: CallContext): LLMPromptTemplate {
        return json.parse_LLMPromptTemplate(context)
    }
}
