/*
 * Wraps ChatGroupNotificationDefaults as the value of a SettingGeneric, so the defaults can be
 * stored as a setting.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(M2.Flags.ChatGroupNotifications::class)
data class ChatGroupNotificationDefaultsSetting(
    override val value: ChatGroupNotificationDefaults
) : SettingGeneric<ChatGroupNotificationDefaults>
