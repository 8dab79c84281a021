/*
 * Decodes a paged app-info response into a Batch<AppInfo>, handing the element and CallContext to
 * parse_Batch_AppInfo within a suspending function object.
 */
package circlet.client.api.impl

import circlet.client.api.apps.AppInfo
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ApplicationsProxyGetAppInfoPagedResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<AppInfo> {
   override suspend fun invoke(json: JsonElement, context: CallContext): Batch<AppInfo> {
      return parse_Batch_AppInfo(json, context)
   }
}
