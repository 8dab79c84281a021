/*
 * Turns the JSON result of a latest-packages call into a Batch of PackageVersionData by handing
 * the element and the call context to parse_Batch_PackageVersionData.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionData
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetLatestPackagesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackageVersionData> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Batch<PackageVersionData> {
        return parse_Batch_PackageVersionData(json, ctx)
    }
}
