/*
 * Result parser for the translate call, which converts the JSON reply into a GrazieTranslation
 * with parse_GrazieTranslation and the call context.
 */
package circlet.ai.api.impl

import circlet.client.api.GrazieTranslation
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIExperimentalProxyTranslateResultClosure1x1 : suspend (JsonElement, CallContext) -> GrazieTranslation {
    override suspend fun invoke(json: JsonElement, context : CallContext) : GrazieTranslation {
        return json.parse_GrazieTranslation(context)
    }
}
