/*
 * Decodes a JSON reply into a Batch of TestPackageDTO through parse_Batch_TestPackageDTO, reusing
 * the caller's CallContext instead of creating its own.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.TestPackageDTO
import circlet.platform.api.CallContext

import runtime.batch.Batch
import runtime.json.JsonElement

internal class JobExecutionTestServiceProxyGetTestsPackagesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<TestPackageDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<TestPackageDTO> = json.parse_Batch_TestPackageDTO(context)
}
