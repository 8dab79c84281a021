/*
 * Wraps parse_List_DTO_PushNotificationDevice as a suspend function of reply and call context, so
 * it can serve as a result parser.
 */
package circlet.client.api.impl

import circlet.client.api.DTO_PushNotificationDevice
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of the push notification devices call. */
internal class SettingsProxyPushNotificationDevicesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<DTO_PushNotificationDevice> {
    /**
     * Forwards both arguments unchanged and returns the parsed list as is.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext): List<DTO_PushNotificationDevice> {
        return parse_List_DTO_PushNotificationDevice(json, context)
    }
}
