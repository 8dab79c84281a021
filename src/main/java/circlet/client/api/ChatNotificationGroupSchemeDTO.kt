package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

/**
 * A notification group of the chat, [groupId] named [groupName]: the prefixes of the channel types it covers
 * ([matchingChannelTypes]), the selector of the member's profile setting that holds the group's notification defaults
 * ([notificationDefaultsSetting], a [ChatGroupNotificationDefaultsSetting]) and, for a group that can send e-mails, the
 * selector of the setting that turns them on ([enableEmailNotificationSetting]).
 */
@ApiSerializable
@ApiFlagAnnotation(M2.Flags.ChatGroupNotifications::class)
data class ChatNotificationGroupSchemeDTO(
    val groupId: String,
    val groupName: String,
    val matchingChannelTypes: List<String>,
    val notificationDefaultsSetting: String,
    val enableEmailNotificationSetting: String?
)
