/*
 * Decodes a JSON element into GitRepositorySettings by passing both the element and the call
 * context to parse_GitRepositorySettings, returning its result unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.GitRepositorySettings
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyGetRepositorySettings2ResultClosure1x1 : suspend (JsonElement, CallContext) -> GitRepositorySettings {
    override suspend fun invoke(json: JsonElement, context: CallContext): GitRepositorySettings = json.parse_GitRepositorySettings(context)
}
