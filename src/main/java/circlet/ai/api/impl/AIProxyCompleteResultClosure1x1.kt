/*
 * Suspend function object that turns a JSON result and call context into a
 * GrazieSentenceWithCompletions by delegating all parsing to parse_GrazieSentenceWithCompletions.
 */
package circlet.ai.api.impl

import circlet.client.api.GrazieSentenceWithCompletions
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIProxyCompleteResultClosure1x1 : suspend (JsonElement, CallContext) -> GrazieSentenceWithCompletions {
    override suspend fun invoke(json: JsonElement, context: CallContext): GrazieSentenceWithCompletions {
        return json.parse_GrazieSentenceWithCompletions(context)
    }
}
