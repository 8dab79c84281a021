/*
 * Suspending function object that parses a JSON element into an AbstractDslEvaluationDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DslEvaluationServiceProxyLatestStatusByBlobResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> AbstractDslEvaluationDTO {
    /**
     * This closure holds no proxy, so it does not create a context and uses the one the caller
     * passes in.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): AbstractDslEvaluationDTO =
        json.parse_AbstractDslEvaluationDTO(context)
}
