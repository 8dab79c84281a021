/*
 * Serializable default notification settings for a chat group, exposed under the
 * ChatGroupNotifications flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiSerializable
@ApiFlagAnnotation(M2.Flags.ChatGroupNotifications::class)
data class ChatGroupNotificationDefaults(
    val level: ChatNotificationLevel,
    @ApiFlagAnnotation(CommonFlags.obsolete_v2023_2::class)
    val restoreLevel: ChatNotificationLevel?,
    val subscribeToAllThreads: Boolean?,
)
