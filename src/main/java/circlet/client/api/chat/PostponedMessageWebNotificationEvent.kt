/*
 * Web notification event that points at a chat channel. It is serialized for the API and gated by
 * the ResolvePostponedMessage flag.
 */
package circlet.client.api.chat

import circlet.client.api.M2
import circlet.client.api.M2ChannelRecord
import circlet.client.api.WebNotificationEvent
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import runtime.featureFlags.FeatureFlagInfo

@ApiSerializable
@ApiFlagAnnotation(cls = M2.Flags.ResolvePostponedMessage::class)
class PostponedMessageWebNotificationEvent(
    override val id: String,
    val channel: Ref<M2ChannelRecord>
) : WebNotificationEvent {
    /**
     * Callers only read the flag info, because the setter is private to this class.
     */
    override var featureFlag: FeatureFlagInfo? = null
        private set
}
