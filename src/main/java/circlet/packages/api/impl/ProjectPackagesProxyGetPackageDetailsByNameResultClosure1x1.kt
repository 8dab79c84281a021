/*
 * Parses the result of a details-by-name lookup into a nullable PackageVersionDetails through
 * parse_PackageVersionDetailsNullable, passing the call context along unchanged.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionDetails
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetPackageDetailsByNameResultClosure1x1 : suspend (JsonElement, CallContext) -> PackageVersionDetails? {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): PackageVersionDetails? {
        return parse_PackageVersionDetailsNullable(json, ctx)
    }
}
