package circlet.code.api.impl

import circlet.code.api.ExternalCheckDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the initial list of external checks sent for a channel.
internal class ExternalChecksServiceProxyGetExternalChecksForCommitChannelResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<ExternalCheckDTO> {
  /**
   * Initial snapshot shares the list parser; later updates arrive as change events instead.
   */
  override suspend fun invoke(json: JsonElement, context: CallContext): List<ExternalCheckDTO> {
    return parse_List_ExternalCheckDTO(json, context)
  }
}
