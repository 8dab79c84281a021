/*
 * Older web notification for a deleted time-tracking timer that carries subject type, key and id;
 * it is deprecated at warning level and gated by the timer deletion flag.
 */
package circlet.planning

import circlet.client.api.WebNotificationEvent
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import runtime.featureFlags.FeatureFlagInfo
import runtime.featureFlags.FeatureFlagStatus
import runtime.featureFlags.ffDate

@ApiSerializable
@ApiFlagAnnotation(cls = Issues.Flags.TimeTrackingTimerDeletion::class)
@Deprecated(
    "Should be removed after 25.5.2024",
    level = DeprecationLevel.WARNING
)
data class DeletedTimerNotificationEvent(
    val subjectType: TimeTrackingSubjectType,
    val key: String,
    override val id: String
) : WebNotificationEvent {
    /**
     * Every instance builds the same fixed flag info with INTERNAL status, and it cannot be
     * reassigned, unlike the nullable var in the newer event.
     */
    override val featureFlag: FeatureFlagInfo = FeatureFlagInfo(
        "fake",
        "See deprecation notice",
        FeatureFlagStatus.INTERNAL,
        "Sam Example",
        ffDate(2023, 5, 25)
    )
}
