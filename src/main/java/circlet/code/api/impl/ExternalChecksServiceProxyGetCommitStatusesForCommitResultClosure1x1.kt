/*
 * A parse callback for a list of ExternalCheckDTO that passes the whole JSON element and the given
 * call context to parse_List_ExternalCheckDTO.
 */
package circlet.code.api.impl

import circlet.code.api.ExternalCheckDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON response of a commit statuses request.
internal class ExternalChecksServiceProxyGetCommitStatusesForCommitResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<ExternalCheckDTO> {
  override suspend fun invoke(json: JsonElement, context: CallContext): List<ExternalCheckDTO> {
    return parse_List_ExternalCheckDTO(json, context)
  }
}
