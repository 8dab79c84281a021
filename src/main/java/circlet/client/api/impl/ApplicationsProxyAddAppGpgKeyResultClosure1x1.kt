/*
 * Turns the JSON result of an add-GPG-key call into GpgKeyData by handing the element and call
 * context to parse_GpgKeyData.
 */
package circlet.client.api.impl

import circlet.client.api.GpgKeyData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationsProxyAddAppGpgKeyResultClosure1x1 : suspend (JsonElement, CallContext) -> GpgKeyData {
   override suspend fun invoke(json: JsonElement, context: CallContext): GpgKeyData {
      return parse_GpgKeyData(json, context)
   }
}
