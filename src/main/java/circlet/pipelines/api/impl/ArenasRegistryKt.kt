/*
 * Registers this package's client arenas, then the tombstone arenas, with a ClientArenaRegistry.
 */
@file:JvmName("ArenasRegistryKt")

package circlet.pipelines.api.impl

import circlet.pipelines.api.JobPersonalSubscriptionArena
import circlet.pipelines.api.JobSubscription
import circlet.pipelines.api.JobSubscriptionArena
import circlet.pipelines.api.impl.tombstones.registerArenaTombstones
import circlet.platform.api.ClientArenaRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

fun registerArenas(registry: ClientArenaRegistry) {
    // Both arenas are paired with the same class, JobSubscription.
    registry.registerArena(JobPersonalSubscriptionArena, JobSubscription::class)
    registry.registerArena(JobSubscriptionArena, JobSubscription::class)
    // Tombstone arenas are registered through the same registry.
    registerArenaTombstones(registry)
}
