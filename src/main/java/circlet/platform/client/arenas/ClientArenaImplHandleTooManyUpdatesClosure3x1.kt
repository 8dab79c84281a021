/*
 * Callback for the too-many-updates path: a Connect request marks the arena Connected, and any
 * other request kind leaves the status unchanged.
 */
package circlet.platform.client.arenas

import circlet.platform.client.circlet.platform.client.arenas.ArenaUpdateRequest

internal class ClientArenaImplHandleTooManyUpdatesClosure3x1(
    private val request: ArenaUpdateRequest,
    private val arena: ClientArenaImpl
): () -> Unit {
    override fun invoke() {
        when (request) {
            is ArenaUpdateRequest.Connect -> {
                arena.connectedStatus.value = ClientArenaImpl.ConnectedStatus.Connected
            }
        }
    }

}
