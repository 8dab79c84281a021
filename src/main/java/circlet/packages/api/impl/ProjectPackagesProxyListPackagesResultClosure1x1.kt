/*
 * Turns the package listing's JSON response into a Batch of PackageData through a suspend function
 * object.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageData
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectPackagesProxyListPackagesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackageData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<PackageData> {
        // Uses the same parser as the by-name listing closure and passes the call context through
        // unchanged.
        return parse_Batch_PackageData(json, context)
    }
}
