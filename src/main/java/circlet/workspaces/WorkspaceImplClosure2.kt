/*
 * Stores each Boolean it is called with into the config's cleanupDisconnectedFromCache value,
 * overwriting the previous one.
 */
package circlet.workspaces

import circlet.platform.client.circlet.platform.client.arenas.ClientArenaConfig

internal class WorkspaceImplClosure2(private val config: ClientArenaConfig) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        config.cleanupDisconnectedFromCache.value = it
    }
}
