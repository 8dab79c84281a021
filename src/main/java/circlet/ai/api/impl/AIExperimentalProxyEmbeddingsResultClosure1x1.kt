/*
 * Decodes a JSON reply into a list of EmbeddingResult values by passing the element and call
 * context to parse_List_EmbeddingResult.
 */
package circlet.ai.api.impl

import circlet.ai.api.EmbeddingResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIExperimentalProxyEmbeddingsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<EmbeddingResult> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<EmbeddingResult> {
        return json.parse_List_EmbeddingResult(context)
    }
}
