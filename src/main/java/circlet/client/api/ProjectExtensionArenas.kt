package circlet.client.api

import circlet.platform.api.ExtArena
import circlet.platform.api.id

/**
 * The id of the arena that holds one project's records of an extension arena.
 */
fun projectExtensionArenaId(arena: ExtArena<*>, projectId: String): String = arena.id(projectId)

/**
 * Renamed because it compiles to the same signature as the two-argument function it delegates to.
 */
@JvmName("projectExtensionArenaIdOf")
fun ExtArena<*>.projectExtensionArenaId(projectId: String): String = projectExtensionArenaId(this, projectId)
