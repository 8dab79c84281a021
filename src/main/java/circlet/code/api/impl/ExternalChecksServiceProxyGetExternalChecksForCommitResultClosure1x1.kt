/*
 * The parser passed by getExternalChecksForCommit. It hands the JSON and call context straight to
 * parse_List_ExternalCheckDTO, the same body as the channel's initial parser.
 */
package circlet.code.api.impl

import circlet.code.api.ExternalCheckDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON response of an external checks request.
internal class ExternalChecksServiceProxyGetExternalChecksForCommitResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<ExternalCheckDTO> {
  override suspend fun invoke(json: JsonElement, context: CallContext): List<ExternalCheckDTO> {
    return parse_List_ExternalCheckDTO(json, context)
  }
}
