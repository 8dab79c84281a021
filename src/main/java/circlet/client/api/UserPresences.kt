package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.serialization.ApiSerializable
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * Whether the user [user] (a profile id) is online.
 */
@ApiSerializable
data class UserPresence(val user: String, val online: Boolean)

/**
 * A change the server pushes about the presence of the followed users.
 */
@ApiSerializable
sealed class UserPresenceUpdate {
    /**
     * Carries the presence of several users in one push.
     */
    data class Update(val statuses: List<UserPresence>) : UserPresenceUpdate()
}

/**
 * Which users are online.
 */
interface UserPresenceService : Api {
    object Flags : ApiFlags("userPresence") {
        /**
         * Flag 1 of the "userPresence" group, tied to an on-premise version.
         */
        object PartialPresenceSupport : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }

    /**
     * The ids of the users online now.
     */
    suspend fun onlineStatuses(): List<String>

    /**
     * The presence changes of the followed users, until [lifetime] ends.
     */
    suspend fun subscribeForUpdates(lifetime: LifetimeSource): ReceiveChannel<UserPresenceUpdate>

    /**
     * Changes which users are followed.
     */
    suspend fun updatePresenceSubscriptions(updates: List<UserPresenceSubscriptionUpdate>)
}
