/*
 * Turns a JSON response body into a PackageRepositoryStats result, using a suspendable function
 * object that takes the element and its call context.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageRepositoryStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetRepositoryStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> PackageRepositoryStats {
    override suspend fun invoke(json: JsonElement, context: CallContext): PackageRepositoryStats {
        // Parsing is handed to parse_PackageRepositoryStats with the same context.
        return parse_PackageRepositoryStats(json, context)
    }
}
