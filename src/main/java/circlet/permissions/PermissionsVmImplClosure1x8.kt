/*
 * Adapts the permission checker's profile-rights subscription to a suspend function type that
 * takes a lifetime, so it can be passed around as a plain function value.
 */
package circlet.permissions

import circlet.client.api.ProfileRights
import circlet.client.api.impl.permissionChecker
import circlet.platform.api.InitializedChannel
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.LifetimeSource

// Opens the flux of the current user's profile permissions.
internal class PermissionsVmImplClosure1x8(
    private val client: KCircletClient
) : suspend (LifetimeSource) -> InitializedChannel<ProfileRights, ProfileRights> {

    override suspend fun invoke(lt: LifetimeSource): InitializedChannel<ProfileRights, ProfileRights> {
        // The lifetime is forwarded unchanged and no state is kept here, so each invocation asks
        // the checker for a new channel.
        return client.api.permissionChecker().ownProfilePermissionsFlux(lt)
    }
}
