/*
 * Turns a JSON element into a PackagesExecutionResult; an instance is called like a suspend
 * function with the JSON and the call context.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackagesExecutionResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyCleanupRepositoryResultClosure1x1 : suspend (JsonElement, CallContext) -> PackagesExecutionResult {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): PackagesExecutionResult {
        return parse_PackagesExecutionResult(json, context)
    }
}
