package circlet.packages.api.impl

import circlet.client.api.packages.PackagesAccess
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of a repository own access call.
internal class ProjectPackagesProxyRepositoryOwnAccessResultClosure1x1 : suspend (JsonElement, CallContext) -> PackagesAccess {
    /**
     * Delegates to the shared parser, so it reads the payload with the caller's context rather
     * than creating its own.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): PackagesAccess {
        return parse_PackagesAccess(json, context)
    }
}
