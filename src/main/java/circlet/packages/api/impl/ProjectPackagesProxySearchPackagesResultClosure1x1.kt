/*
 * Result parser for the searchPackages call: turns the reply element into a Batch of
 * PackageVersionData, using the supplied call context.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionData
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

// Parses the response of a package search call.
internal class ProjectPackagesProxySearchPackagesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackageVersionData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<PackageVersionData> {
        return parse_Batch_PackageVersionData(json, context)
    }
}
