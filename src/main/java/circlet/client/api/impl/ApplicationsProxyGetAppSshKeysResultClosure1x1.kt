/*
 * Converts a JSON result into a List of SshKeyData by handing the element and CallContext to
 * parse_List_SshKeyData, as the GPG key list result does.
 */
package circlet.client.api.impl

import circlet.client.api.SshKeyData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationsProxyGetAppSshKeysResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SshKeyData> {
   override suspend fun invoke(json: JsonElement, context: CallContext): List<SshKeyData> {
      return parse_List_SshKeyData(json, context)
   }
}
