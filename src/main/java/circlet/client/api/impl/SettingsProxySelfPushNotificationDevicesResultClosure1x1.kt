/*
 * Wraps parse_List_DTO_PushNotificationDevice as a suspend function of reply and call context; it
 * parses the same way as the push notification devices closure.
 */
package circlet.client.api.impl

import circlet.client.api.DTO_PushNotificationDevice
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/** Parses the response of the own push notification devices call. */
internal class SettingsProxySelfPushNotificationDevicesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<DTO_PushNotificationDevice> {
    /**
     * Forwards both arguments unchanged.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext): List<DTO_PushNotificationDevice> {
        return parse_List_DTO_PushNotificationDevice(json, context)
    }
}
