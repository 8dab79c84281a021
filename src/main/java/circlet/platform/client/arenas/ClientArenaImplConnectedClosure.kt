/*
 * Predicate that returns true only when the arena status is Connected.
 */
package circlet.platform.client.arenas

internal object ClientArenaImplConnectedClosure : (ClientArenaImpl.ConnectedStatus) -> Boolean {
    override fun invoke(status: ClientArenaImpl.ConnectedStatus): Boolean =
        status == ClientArenaImpl.ConnectedStatus.Connected
}
