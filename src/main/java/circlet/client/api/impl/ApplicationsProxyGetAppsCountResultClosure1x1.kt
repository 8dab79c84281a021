/*
 * Reads the JSON result of an app-count request as one integer.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

internal class ApplicationsProxyGetAppsCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Int {
   override suspend fun invoke(json: JsonElement, context: CallContext): Int {
      // The number comes straight from the element, so no parse helper or CallContext is needed.
      return json.asValue().intValue()
   }
}
