/*
 * Decodes a JSON reply into a Batch of TestClassDTO through parse_Batch_TestClassDTO, reusing the
 * caller's CallContext instead of creating its own.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.TestClassDTO
import circlet.platform.api.CallContext

import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobExecutionTestServiceProxyGetTestsClassesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<TestClassDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<TestClassDTO> = json.parse_Batch_TestClassDTO(context)
}
