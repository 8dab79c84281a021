/*
 * Decodes the by-name version listing's JSON response into a Batch of PackageVersionData, as a
 * suspend function object.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionData
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectPackagesProxyListPackageVersionsByNameResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackageVersionData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<PackageVersionData> {
        // Shares parse_Batch_PackageVersionData with the plain version listing closure, so both
        // return the same Batch shape.
        return parse_Batch_PackageVersionData(json, context)
    }
}
