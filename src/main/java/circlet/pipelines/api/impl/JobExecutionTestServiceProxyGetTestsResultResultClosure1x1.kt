/*
 * Decodes a JSON reply into a Batch of TestResultDTO by passing the JSON and the caller's
 * CallContext to parse_Batch_TestResultDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.TestResultDTO
import circlet.platform.api.CallContext

import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobExecutionTestServiceProxyGetTestsResultResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<TestResultDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<TestResultDTO> = parse_Batch_TestResultDTO(json, context)
}
