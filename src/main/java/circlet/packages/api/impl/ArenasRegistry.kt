/*
 * Adds the three package arenas to a client arena registry, each paired with the record class it
 * holds. It then hands the same registry to registerArenaTombstones.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageNotification
import circlet.packages.api.PackageNotificationArena
import circlet.packages.api.ProjectPackageRepositoryConnectionsArena
import circlet.packages.api.ProjectPackageRepositoryConnectionsRecord
import circlet.packages.api.ProjectPackagesArena
import circlet.packages.api.ProjectPackagesRecord
import circlet.packages.api.impl.tombstones.registerArenaTombstones
import circlet.platform.api.ClientArenaRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Mutates the registry passed in and returns nothing. Each registerArena call binds one arena
 * object to one KClass.
 */
fun registerArenas(registry: ClientArenaRegistry) {
    registry.registerArena(PackageNotificationArena, PackageNotification::class)
    registry.registerArena(ProjectPackageRepositoryConnectionsArena, ProjectPackageRepositoryConnectionsRecord::class)
    registry.registerArena(ProjectPackagesArena, ProjectPackagesRecord::class)
    registerArenaTombstones(registry)
}
