/*
 * Turns the by-name package listing's JSON response into a Batch of PackageData through a suspend
 * function object.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageData
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectPackagesProxyListPackagesByNameResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackageData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<PackageData> {
        // Delegates to parse_Batch_PackageData, the parser that the plain package listing closure
        // also uses.
        return parse_Batch_PackageData(json, context)
    }
}
