/*
 * Suspend function object that turns a JSON result and call context into a list of
 * GrazieCorrection through parse_List_GrazieCorrection.
 */
package circlet.ai.api.impl

import circlet.client.api.GrazieCorrection
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIProxyCorrectResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GrazieCorrection> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GrazieCorrection> {
        return parse_List_GrazieCorrection(json, context)
    }
}
