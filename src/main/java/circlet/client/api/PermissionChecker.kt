package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource

/**
 * The rights of the current user, kept up to date while the caller's lifetime lasts.
 */
interface PermissionChecker : Api {
    /**
     * The same type serves as the first value and as each update; the channel lives as long as
     * lifetime.
     */
    suspend fun ownGlobalPermissionsFlux(lifetime: LifetimeSource): InitializedChannel<GlobalRights, GlobalRights>

    suspend fun ownTeamPermissionsFlux(lifetime: LifetimeSource): InitializedChannel<TeamRights, TeamRights>

    suspend fun ownProfilePermissionsFlux(lifetime: LifetimeSource): InitializedChannel<ProfileRights, ProfileRights>
}
