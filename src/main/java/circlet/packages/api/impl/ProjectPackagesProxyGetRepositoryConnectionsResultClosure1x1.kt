/*
 * Builds a List of PackageRepositoryConnection from a repository connections response, sending the
 * whole element and the context to parse_List_PackageRepositoryConnection in one call.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageRepositoryConnection
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetRepositoryConnectionsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<PackageRepositoryConnection> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<PackageRepositoryConnection> {
        return parse_List_PackageRepositoryConnection(json, ctx)
    }
}
