/*
 * Decodes a package stats response into a non-null PackageStats through parse_PackageStats, with
 * the call context passed straight through.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetPackageStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> PackageStats {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): PackageStats {
        return parse_PackageStats(json, ctx)
    }
}
