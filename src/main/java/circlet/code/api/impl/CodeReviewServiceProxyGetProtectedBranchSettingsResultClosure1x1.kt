/*
 * Turns a JSON response into ProtectedBranchSettings by handing the element and its call context
 * straight to parse_ProtectedBranchSettings and returning whatever it yields.
 */
package circlet.code.api.impl

import circlet.code.api.ProtectedBranchSettings
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetProtectedBranchSettingsResultClosure1x1 : suspend (JsonElement, CallContext) -> ProtectedBranchSettings {
    override suspend fun invoke(json: JsonElement, context: CallContext) : ProtectedBranchSettings {
        return json.parse_ProtectedBranchSettings(context)
    }
}
