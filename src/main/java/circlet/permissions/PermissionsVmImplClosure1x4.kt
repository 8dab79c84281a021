/*
 * Adapts the permission checker's global-rights subscription to a suspend function type that takes
 * a lifetime, so it can be passed around as a plain function value.
 */
package circlet.permissions

import circlet.client.api.GlobalRights
import circlet.client.api.impl.permissionChecker
import circlet.platform.api.InitializedChannel
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.LifetimeSource

// Opens the flux of the current user's global permissions.
internal class PermissionsVmImplClosure1x4(
    private val client: KCircletClient
) : suspend (LifetimeSource) -> InitializedChannel<GlobalRights, GlobalRights> {

    override suspend fun invoke(lt: LifetimeSource): InitializedChannel<GlobalRights, GlobalRights> {
        // The lifetime is forwarded unchanged and no state is kept here, so each invocation asks
        // the checker for a new channel.
        return client.api.permissionChecker().ownGlobalPermissionsFlux(lt)
    }
}
