/*
 * Status listener that finishes a suspended wait for an arena connection. Connected resumes the
 * continuation normally, and FailedToConnect resumes it with ArenaConnectionFailedException.
 * Disconnected forces one connect attempt, and a later Disconnected throws IllegalStateException.
 * Other statuses are ignored, so the wait goes on.
 */
package circlet.platform.client.arenas

import circlet.platform.client.ArenaConnectionFailedException
import kotlinx.coroutines.CancellableContinuation
import runtime.async.AtomicBoolean

internal class ClientArenaImplEnsureFullyLoadedClosure2x1x1(
    private val cont: CancellableContinuation<Unit>,
    private val tryConnect: AtomicBoolean,
    private val arena: ClientArenaImpl
) : (ClientArenaImpl.ConnectedStatus) -> Unit {
    override fun invoke(connectedStatus: ClientArenaImpl.ConnectedStatus) {
        when (connectedStatus) {
            ClientArenaImpl.ConnectedStatus.Connected ->
                cont.resumeWith(Result.success(Unit))

            ClientArenaImpl.ConnectedStatus.FailedToConnect ->
                cont.resumeWith(Result.failure(ArenaConnectionFailedException()))

            ClientArenaImpl.ConnectedStatus.Disconnected ->
                if (tryConnect.compareAndSet(false, true)) {
                    // compareAndSet flips the shared flag from false to true atomically, so only
                    // the first Disconnected notification reconnects.
                    arena.connect()
                } else {
                    error("ensureFullyLoaded: arena ${arena.arenaId} is still in disconnected state even after forcing reconnect")
                }
            else -> Unit // ignore
        }
    }
}
