/*
 * Registers, on a ClientArenaRegistry, a tombstone selector and a tombstone factory for three
 * package record types. The selectors tie each record class to its arena. Each factory builds a
 * record from the requested record id and arena id, and sets its other fields to empty, false or
 * null.
 */
package circlet.packages.api.impl.tombstones

import circlet.client.api.packages.PackageRepository
import circlet.packages.api.PackageNotification
import circlet.packages.api.PackageNotificationArena
import circlet.packages.api.ProjectPackageRepositoryConnectionsArena
import circlet.packages.api.ProjectPackageRepositoryConnectionsRecord
import circlet.packages.api.ProjectPackagesArena
import circlet.packages.api.ProjectPackagesRecord
import circlet.platform.api.ClientArenaRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()


@Suppress("DuplicatedCode")
internal fun registerArenaTombstones(registry: ClientArenaRegistry) {
    registry.registerTombstoneSelector(PackageNotification::class, PackageNotificationArena)
    registry.registerTombstoneSelector(ProjectPackageRepositoryConnectionsRecord::class, ProjectPackageRepositoryConnectionsArena)
    registry.registerTombstoneSelector(ProjectPackagesRecord::class, ProjectPackagesArena)
    // The repository ref is built from the tombstone selector registered for PackageRepository,
    // which is looked up each time this factory runs rather than at registration.
    registry.registerTombstone(PackageNotificationArena) { recordArenaId, recordId, ctx ->
        PackageNotification(
            id = recordId,
            repository = ctx.createRefFromSelector(ctx.registry.arenasRegistry.tombstoneSelector(PackageRepository::class)),
            name = "",
            stable = false,
            vulnerabilities = false,
            null,
            arenaId = recordArenaId
        )
    }
    registry.registerTombstone(ProjectPackageRepositoryConnectionsArena) { recordArenaId, recordId, ctx ->
        ProjectPackageRepositoryConnectionsRecord(
            id = recordId,
            connections = listOf(),
            arenaId = recordArenaId
        )
    }
    // As in the connections factory, ctx goes unused, and the trailing list argument is passed by
    // position as an empty list.
    registry.registerTombstone(ProjectPackagesArena) { recordArenaId, recordId, ctx ->
        ProjectPackagesRecord(
            id = recordId,
            arenaId = recordArenaId,
            listOf()
        )
    }
}
