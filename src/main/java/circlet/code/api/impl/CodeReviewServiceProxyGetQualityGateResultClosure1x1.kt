/*
 * Turns a JSON response into MergeRequestQualityGateSettings by delegating the element and call
 * context to parse_MergeRequestQualityGateSettings and returning its result unchanged.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestQualityGateSettings
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetQualityGateResultClosure1x1 : suspend (JsonElement, CallContext) -> MergeRequestQualityGateSettings {
    override suspend fun invoke(json: JsonElement, context: CallContext) : MergeRequestQualityGateSettings {
        return json.parse_MergeRequestQualityGateSettings(context)
    }
}
