/*
 * Serializable notification override for one chat contact, exposed only under the
 * ChatGroupNotifications flag.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(M2.Flags.ChatGroupNotifications::class)
class ChatCustomNotificationContact(
    val contact: Ref<ChatContactRecord>,

    val level: ChatNotificationLevel?,
    val subscribeToAllThreads: Boolean?,
    val email: Boolean?
)
