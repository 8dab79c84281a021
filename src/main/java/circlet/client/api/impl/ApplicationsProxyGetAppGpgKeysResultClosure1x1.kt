/*
 * Converts a JSON result into a List of GpgKeyData; parse_List_GpgKeyData receives the whole
 * element plus the CallContext and builds the list.
 */
package circlet.client.api.impl

import circlet.client.api.GpgKeyData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationsProxyGetAppGpgKeysResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GpgKeyData> {
   override suspend fun invoke(json: JsonElement, context: CallContext): List<GpgKeyData> {
      return parse_List_GpgKeyData(json, context)
   }
}
