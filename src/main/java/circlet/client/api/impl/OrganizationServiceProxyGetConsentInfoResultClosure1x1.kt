/*
 * Converts the getConsentInfo reply into a UserConsentInfo by passing the JSON element and the
 * call context to parse_UserConsentInfo.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.legal.UserConsentInfo
import runtime.json.JsonElement

@Suppress("UNCHECKED_CAST")
internal class OrganizationServiceProxyGetConsentInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> UserConsentInfo? {
    override suspend fun invoke(json: JsonElement, context: CallContext): UserConsentInfo? {
        return parse_UserConsentInfo(json, context)
    }
}
