/*
 * A serializable web notification about a paused timer of the given type on the issue with the
 * given key, gated by the class-level updated-timer-events flag annotation, so its own featureFlag
 * is null.
 */
package circlet.planning

import circlet.client.api.WebNotificationEvent
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

import runtime.featureFlags.FeatureFlagInfo

@ApiSerializable
@ApiFlagAnnotation(Issues.Flags.UpdatedTimerEvents::class)
data class PausedTimer2NotificationEvent(val type : PausedTimerType, val issueKey : String, override val id : String) : WebNotificationEvent {
    override val featureFlag: FeatureFlagInfo? = null
}
