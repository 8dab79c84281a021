/*
 * Reads the JSON result of an app-secret request as a single string value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ApplicationsProxyGetAppSecretResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
   override suspend fun invoke(json: JsonElement, context: CallContext): String {
      // The string is read straight from the element, so the CallContext goes unused.
      return json.asValue().stringValue()
   }
}
