/*
 * Builds a RepositoryUrls value from a JSON element by delegating to parse_RepositoryUrls along
 * with the call context it receives.
 */
package circlet.client.api.impl

import circlet.client.api.RepositoryUrls
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyGetRepositoryUrlsResultClosure1x1 : suspend (JsonElement, CallContext) -> RepositoryUrls {
    override suspend fun invoke(json: JsonElement, context: CallContext): RepositoryUrls = json.parse_RepositoryUrls(context)
}
