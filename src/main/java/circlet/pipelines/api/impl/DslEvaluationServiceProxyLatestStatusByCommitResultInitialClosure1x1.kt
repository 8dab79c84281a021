/*
 * Suspending function object that parses a JSON element into an AbstractDslEvaluationDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AbstractDslEvaluationDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DslEvaluationServiceProxyLatestStatusByCommitResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> AbstractDslEvaluationDTO {
    /**
     * Without a proxy field this closure cannot build a context, so it parses with the CallContext
     * the caller provides.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): AbstractDslEvaluationDTO =
        json.parse_AbstractDslEvaluationDTO(context)
}
