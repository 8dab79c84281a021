/*
 * Decodes the version listing's JSON response into a Batch of PackageVersionData through a suspend
 * function object.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionData
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectPackagesProxyListPackageVersionsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackageVersionData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<PackageVersionData> {
        // Uses the same parser as the by-name listing closure, so changing that parser alters both
        // results.
        return parse_Batch_PackageVersionData(json, context)
    }
}
