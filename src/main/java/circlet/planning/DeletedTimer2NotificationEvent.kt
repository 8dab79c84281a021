/*
 * Web notification that tells clients a time-tracking timer was deleted, identified by subject
 * type and key, and gated by the updated timer events flag.
 */
package circlet.planning

import circlet.client.api.WebNotificationEvent
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import runtime.featureFlags.FeatureFlagInfo

@ApiSerializable
@ApiFlagAnnotation(cls = Issues.Flags.UpdatedTimerEvents::class)
data class DeletedTimer2NotificationEvent(
    val subjectType: TimeTrackingSubjectType,
    val key: String,
    override val id: String
) : WebNotificationEvent {
    /**
     * Starts as null, and only this class can reassign it, so outside code only reads it.
     */
    override var featureFlag: FeatureFlagInfo? = null
        private set
}
