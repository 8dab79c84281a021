/*
 * Serializable pair of a group id and its number of custom notification contacts, gated by
 * ChatGroupNotifications.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(M2.Flags.ChatGroupNotifications::class)
class ChatCustomNotificationContactCount(
    val groupId: String,
    val customNotificationContactCount: Int
)
