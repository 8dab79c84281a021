/*
 * Suspending function object that parses a JSON element into an AbstractDslEvaluationDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DslEvaluationServiceProxyLatestStatusByBranchResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> AbstractDslEvaluationDTO {
    /**
     * No proxy is held here, so the closure relies on the caller to supply the CallContext instead
     * of building its own.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): AbstractDslEvaluationDTO =
        json.parse_AbstractDslEvaluationDTO(context)
}
