/*
 * Decodes a JSON reply into a list of GrazieLang values through parse_List_GrazieLang, carrying
 * the call context along.
 */
package circlet.ai.api.impl

import circlet.client.api.GrazieLang
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AIExperimentalProxyLanguagesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GrazieLang> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GrazieLang> {
        return json.parse_List_GrazieLang(context)
    }
}
