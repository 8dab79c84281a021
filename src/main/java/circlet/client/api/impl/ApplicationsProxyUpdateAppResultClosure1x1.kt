/*
 * Reads a Ref to an ES_App from a JSON element by handing the element and its call context to
 * parse_Ref_ES_App.
 */
package circlet.client.api.impl

import circlet.client.api.apps.ES_App
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ApplicationsProxyUpdateAppResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ES_App> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<ES_App> {
        return parse_Ref_ES_App(json, context)
    }
}
