/*
 * Delegates to parse_XScopeApi with the caller's context and returns its XScopeApi result as is.
 */
package circlet.client.api.impl

import circlet.client.api.XScopeApi
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of the resolveScope call.
internal class PermissionEditorProxyResolveScopeResultClosure1x1 : suspend (JsonElement, CallContext) -> XScopeApi {
    override suspend fun invoke(json: JsonElement, context: CallContext): XScopeApi = parse_XScopeApi(json, context)
}
