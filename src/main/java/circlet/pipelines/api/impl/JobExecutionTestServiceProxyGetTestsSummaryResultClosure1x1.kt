/*
 * Decodes a JSON reply into a TestsSummaryDTO by passing the JSON and the caller's CallContext to
 * parse_TestsSummaryDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.TestsSummaryDTO
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class JobExecutionTestServiceProxyGetTestsSummaryResultClosure1x1 : suspend (JsonElement, CallContext) -> TestsSummaryDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): TestsSummaryDTO = parse_TestsSummaryDTO(json, context)
}
