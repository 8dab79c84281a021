/*
 * Converts a JSON response into an AppCompatibilityStatus as a suspending function object, passing
 * the element and the CallContext unchanged to parse_AppCompatibilityStatus.
 */
package circlet.client.api.impl

import circlet.client.api.apps.AppCompatibilityStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationsProxyAppCompatibilityStatusResultClosure1x1 : suspend (JsonElement, CallContext) -> AppCompatibilityStatus {
   override suspend fun invoke(json: JsonElement, context: CallContext): AppCompatibilityStatus {
      return parse_AppCompatibilityStatus(json, context)
   }
}
