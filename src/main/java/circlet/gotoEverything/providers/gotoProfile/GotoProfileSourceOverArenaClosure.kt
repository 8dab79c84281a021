/*
 * Suspending block that blocks on the source's ready flag, then starts three ui-dispatched loads
 * at once and waits for all of them inside a named UserTiming event. Loading time goes to
 * trackLoadingDuration, and additionalArenasLoaded becomes true only after every load has
 * finished.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.client.api.ProfileLocationArena
import circlet.client.api.ProfileMembershipArena
import circlet.client.api.starArenaId
import circlet.common.star.StarredItemKind
import circlet.platform.api.UserTiming
import circlet.platform.metrics.Telemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.async
import runtime.reactive.awaitTrue
import runtime.ui

// Waits until the source is ready, then loads the stars arena and the additional profile arenas.
internal class GotoProfileSourceOverArenaClosure(
    private val telemetry: Telemetry?,
    private val arena: GotoProfileSourceOverArena,
    private val lifetime: Lifetime
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both timestamps are null when telemetry or its time service is null, so duration
        // tracking is skipped.
        val startTime = telemetry?.timeService?.now()
        UserTiming.event("BatchSource${arena::class.simpleName}.ready") {
            arena.ready.awaitTrue(lifetime)
            (listOf(lifetime.async(ui) {
                // Only the stars arena is stored on the source; the membership and location arenas
                // are loaded only for their side effect.
                arena.stars = arena.ensureArena(starArenaId(StarredItemKind.Profile), "GotoProfileSourceOverArena")
            }) + listOf(ProfileMembershipArena.prefix, ProfileLocationArena.prefix).map {
                lifetime.async(ui) {
                    arena.ensureArena(it)
                }
            }).awaitAll()
        }

        val endTime = telemetry?.timeService?.now()
        if (startTime != null && endTime != null) {
            arena.trackLoadingDuration(telemetry = telemetry, startTime = startTime, endTime = endTime)
        }

        arena.additionalArenasLoaded.value = true
    }
}
