/*
 * Parses a JSON element into a list of QualityGateExternalStatus values, delegating all parsing to
 * parse_List_QualityGateExternalStatus with the caller's call context.
 */
package circlet.code.api.impl

import circlet.code.api.QualityGateExternalStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetPossibleQualityGateExternalStatusesResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<QualityGateExternalStatus> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<QualityGateExternalStatus> {
        return json.parse_List_QualityGateExternalStatus(ctx)
    }
}
