/*
 * Reads a package details result into a nullable PackageVersionDetails, using the same parser as
 * the by-name lookup so both return the same shape.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageVersionDetails
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetPackageDetailsResultClosure1x1 : suspend (JsonElement, CallContext) -> PackageVersionDetails? {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): PackageVersionDetails? {
        return parse_PackageVersionDetailsNullable(json, ctx)
    }
}
