/*
 * Turns a JSON element into a RepositoryBundleUrl by handing it and the call context to
 * parse_RepositoryBundleUrl and returning that result.
 */
package circlet.client.api.impl

import circlet.client.api.RepositoryBundleUrl
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyGetRepositoryBundleUrlResultClosure1x1 : suspend (JsonElement, CallContext) -> RepositoryBundleUrl {
    override suspend fun invoke(json: JsonElement, context: CallContext): RepositoryBundleUrl = json.parse_RepositoryBundleUrl(context)
}
