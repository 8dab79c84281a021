/*
 * Turns the JSON result of a get-app-by-id call into a Ref<ES_App>, using the same
 * parse_Ref_ES_App as the create-app result.
 */
package circlet.client.api.impl

import circlet.client.api.apps.ES_App
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class ApplicationsProxyGetAppByIdResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ES_App> {
   override suspend fun invoke(json: JsonElement, context: CallContext): Ref<ES_App> {
      return parse_Ref_ES_App(json, context)
   }
}
