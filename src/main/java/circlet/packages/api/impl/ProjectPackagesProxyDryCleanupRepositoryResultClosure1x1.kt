/*
 * Builds DryCleanupResults from a JSON element, and is called like a suspend function taking the
 * JSON and the call context.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.DryCleanupResults
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyDryCleanupRepositoryResultClosure1x1 : suspend (JsonElement, CallContext) -> DryCleanupResults {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): DryCleanupResults {
        // The shared parser gets the same context.
        return parse_DryCleanupResults(json, context)
    }
}
