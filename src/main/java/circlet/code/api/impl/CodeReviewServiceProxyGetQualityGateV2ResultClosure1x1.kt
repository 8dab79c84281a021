/*
 * Turns a JSON response into MergeRequestQualityGateSettings through the same
 * parse_MergeRequestQualityGateSettings call as the non-V2 quality gate closure, so both give
 * identically parsed results.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestQualityGateSettings
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetQualityGateV2ResultClosure1x1 : suspend (JsonElement, CallContext) -> MergeRequestQualityGateSettings {
    override suspend fun invoke(json: JsonElement, context: CallContext) : MergeRequestQualityGateSettings {
        return json.parse_MergeRequestQualityGateSettings(context)
    }
}
