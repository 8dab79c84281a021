/*
 * Suspending function object that turns a JSON element into a DslEvaluationConfig by calling
 * parse_DslEvaluationConfig with the caller's CallContext.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DslEvaluationConfig
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DslEvaluationServiceProxyConfigResultClosure1x1 : suspend (JsonElement, CallContext) -> DslEvaluationConfig {
    override suspend fun invoke(json: JsonElement, context: CallContext): DslEvaluationConfig =
        json.parse_DslEvaluationConfig(context)
}
