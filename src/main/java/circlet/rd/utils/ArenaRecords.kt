/*
 * Exposes a project's records for an arena as a loading list property that follows the live record
 * set.
 */
package circlet.rd.utils

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.id
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import runtime.reactive.LoadingProperty
import runtime.reactive.VMBase
import runtime.reactive.awaitTrue

fun <T : ARecord> VMBase.arenaRecords(projectId: String, arena: Arena<T>, client: KCircletClient): LoadingProperty<List<T>> {
    // Resolve the arena and wait until it is ready before exposing it
    val clientArena = load {
        client.arena.lookupArena(arena.id(projectId), true).apply {
            ready.awaitTrue(this@load.lifetime)
        }
    }
    return derivedLoading {
        // The value stays loading until the arena lookup finishes, and reading through getLive
        // makes later record changes recompute the list.
        getLive(getLiveLoaded(clientArena).recordsLive(lifetime))
    }
}
