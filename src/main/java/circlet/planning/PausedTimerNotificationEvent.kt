/*
 * Deprecated form of the paused-timer web notification, with the same fields as
 * PausedTimer2NotificationEvent but no class-level flag annotation.
 */
package circlet.planning

import circlet.client.api.WebNotificationEvent
import circlet.platform.api.serialization.ApiSerializable

import runtime.featureFlags.FeatureFlagInfo
import runtime.featureFlags.FeatureFlagStatus
import runtime.featureFlags.ffDate

@Deprecated("Should be removed after 25.5.2024", level = DeprecationLevel.WARNING)
@ApiSerializable
data class PausedTimerNotificationEvent(val type : PausedTimerType, val issueKey : String, override val id : String) : WebNotificationEvent {
    /**
     * Instead of null, it carries a fixed internal-status flag object whose description points to
     * the deprecation notice.
     */
    override val featureFlag: FeatureFlagInfo = FeatureFlagInfo(
        "fake",
        "See deprecation notice",
        FeatureFlagStatus.INTERNAL,
        "Pat Example",
        ffDate(2023, 5, 25)
    )
}
