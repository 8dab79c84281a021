package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * How the chat groups channels for notifications: the notification groups, each with the channel types it covers and
 * the member's settings that hold its defaults.
 */
@ApiSerializable
@ApiFlagAnnotation(M2.Flags.ChatGroupNotifications::class)
data class ChatNotificationSchemeDTO(
    val groups: List<ChatNotificationGroupSchemeDTO>
)
