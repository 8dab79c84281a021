/*
 * Turns a JSON response into a QualityGatePermission by delegating the element and call context to
 * parse_QualityGatePermission, so invoking this function object is one parse call.
 */
package circlet.code.api.impl

import circlet.code.api.QualityGatePermission
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetQualityGatePermissionForHeadResultClosure1x1 : suspend (JsonElement, CallContext) -> QualityGatePermission {
    // The parser itself does not suspend here
    override suspend fun invoke(json: JsonElement, context: CallContext) : QualityGatePermission {
        return json.parse_QualityGatePermission(context)
    }
}
