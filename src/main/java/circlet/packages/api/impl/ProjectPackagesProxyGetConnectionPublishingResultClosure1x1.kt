/*
 * Converts a JSON element into a Batch of PackagesPublishing entries, and is invoked like a
 * suspend function with the JSON and the call context.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackagesPublishing
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetConnectionPublishingResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<PackagesPublishing> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<PackagesPublishing> {
        // The context goes to the batch parser along with the JSON.
        return parse_Batch_PackagesPublishing(json, context)
    }
}
