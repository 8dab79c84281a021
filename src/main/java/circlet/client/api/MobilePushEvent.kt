/*
 * Describes one push sent, or not sent, to a user's mobile device: the chat message, delivery
 * status, sending reason, optional cancellation cause, summary and send time.
 */
package circlet.client.api

import circlet.common.settings.PushNotificationStatus
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(Settings.Flags.PushNotificationsStatus::class)
data class MobilePushEvent(
    val user: Ref<TD_MemberProfile>,
    val deviceId: String,
    val message: Ref<ChannelItemRecord>?,
    val status: PushNotificationStatus?,
    val reason : MobilePushSentReason?,
    val cancelled: Cancelled?,
    val summary: String?,
    val sentAt: KotlinXDateTime?
) {
    /**
     * A sealed set of cancellation causes: the user was unavailable, or a desktop client was
     * active with an optional inactivity timeout.
     */
    @ApiSerializable
    sealed class Cancelled {
        class Unavailable(val icon: String?, val textStatus: String) : Cancelled()
        class DesktopClientActive(val activeClients : String, val desktopInactivityTimeout : Int?) : Cancelled()
    }
}
