@file:JvmName("ArenaIdsJvm")

package circlet.platform.api

/*
 * The forms of the arena id functions that take the arena as an argument, kept apart from the
 * extension forms whose JVM names they share.
 */

/** The id of the arena of [arena]'s schema for [key]. */
fun id(arena: Arena<*>, key: String): String = arena.id(key)

/**
 * Same rules as the extension form: the single arena, one arena a record, or record plus parent.
 */
fun arenaIdForExtRecord(arena: ExtArena<*>, recordId: String, parentArenaId: String? = null): String =
    arena.arenaIdForExtRecord(recordId, parentArenaId)
