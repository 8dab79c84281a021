/*
 * Turns a JSON response into PrincipalCodeReviewSettings by handing the element and its call
 * context straight to parse_PrincipalCodeReviewSettings and returning whatever it yields.
 */
package circlet.code.api.impl

import circlet.code.api.PrincipalCodeReviewSettings
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetPrincipalSettingsResultClosure1x1 : suspend (JsonElement, CallContext) -> PrincipalCodeReviewSettings {
    override suspend fun invoke(json: JsonElement, context: CallContext) : PrincipalCodeReviewSettings {
        return json.parse_PrincipalCodeReviewSettings(context)
    }
}
