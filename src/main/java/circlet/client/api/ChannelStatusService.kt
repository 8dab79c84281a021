package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import circlet.platform.api.serialization.ApiSerializable
import libraries.coroutines.extra.LifetimeSource

/**
 * A change the server pushes about the status badges of the subscribed channels.
 */
@ApiSerializable
sealed class ChannelStatusUpdate {
    /**
     * Both type arguments of the subscription are ChannelStatusUpdate, so the initial badges and
     * later changes arrive in this same shape.
     */
    data class Update(val statuses: List<ChannelStatusBadge>) : ChannelStatusUpdate()
}

/**
 * The status badges of channels.
 */
interface ChannelStatusService : Api {
    /**
     * The badges of [channelIds] now, then their changes, until [lifetime] ends.
     */
    suspend fun subscribeForUpdates(lifetime: LifetimeSource, channelIds: List<String>): InitializedChannel<ChannelStatusUpdate, ChannelStatusUpdate>
}
