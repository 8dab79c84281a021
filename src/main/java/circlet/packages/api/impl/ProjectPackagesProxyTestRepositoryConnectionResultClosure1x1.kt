/*
 * Result parser for testRepositoryConnection: reads the reply element into a
 * PackagesExecutionResult with the supplied call context.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackagesExecutionResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of a repository connection test call.
internal class ProjectPackagesProxyTestRepositoryConnectionResultClosure1x1 : suspend (JsonElement, CallContext) -> PackagesExecutionResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): PackagesExecutionResult {
        return parse_PackagesExecutionResult(json, context)
    }
}
