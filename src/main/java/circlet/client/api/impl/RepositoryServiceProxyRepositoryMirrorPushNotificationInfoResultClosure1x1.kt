/*
 * Wraps parse_RepositoryMirrorPushNotificationInfo so it can be passed where a suspend
 * (JsonElement, CallContext) -> RepositoryMirrorPushNotificationInfo function is expected.
 */
package circlet.client.api.impl

import circlet.client.api.RepositoryMirrorPushNotificationInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyRepositoryMirrorPushNotificationInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> RepositoryMirrorPushNotificationInfo {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): RepositoryMirrorPushNotificationInfo {
        // The call context is forwarded as is, and no checks run before parsing.
        return parse_RepositoryMirrorPushNotificationInfo(json, context)
    }
}
