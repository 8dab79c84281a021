/*
 * Suspend function object whose invoke hands the JSON element and call context unchanged to
 * parse_RepoAdminFeatures and returns its RepoAdminFeatures.
 */
package circlet.client.api.impl

import circlet.client.api.RepoAdminFeatures
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyRepositoryAdminFeaturesResultClosure1x1 : suspend (JsonElement, CallContext) -> RepoAdminFeatures {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): RepoAdminFeatures {
        return parse_RepoAdminFeatures(json, context)
    }
}
