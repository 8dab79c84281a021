/*
 * Decodes a JSON reply into a list of LLMPromptType values by passing the element and call context
 * to parse_List_LLMPromptType.
 */
package circlet.ai.api.impl

import circlet.ai.api.LLMPromptType
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIExperimentalProxyPromptTypesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<LLMPromptType> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<LLMPromptType> {
        return json.parse_List_LLMPromptType(context)
    }
}
