package circlet.platform.api

import kotlin.reflect.KClass

/**
 * Whether the client may load a whole arena at once.
 */
enum class ArenaFullLoadMode {
    ALLOWED,
    DISALLOWED
}

/**
 * The schema of an arena of records of type [T]. A [single] arena has the id [prefix]; otherwise
 * each arena of the schema has an id that starts with [prefix].
 */
interface Arena<T : ARecord> {
    val prefix: String
    val single: Boolean
    /**
     * Loading a whole arena is refused unless a schema opts in.
     */
    val fullLoadMode: ArenaFullLoadMode get() = ArenaFullLoadMode.DISALLOWED
}

/** An arena whose records belong to the signed-in user. */
interface PersonalArena<T : ARecord> : Arena<T>

/**
 * An arena of records that extend the records of the [parent] arena.
 */
interface ExtArena<T : ARecord> : Arena<T> {
    val parent: Arena<*>
}

/** Finds the arenas of a record type. */
interface ArenaTypesRegistry {
    fun arenas(type: KClass<out ARecord>): Collection<Arena<out ARecord>>
    fun extArena(parentArenaId: String, type: KClass<out ExtRecord<out ARecord>>): ExtArena<out ARecord>
}

/** The id of the arena of this schema for [key]. */
fun Arena<*>.id(key: String): String = prefix + key

/**
 * The id of the ext arena that holds the extension of the record [recordId]: the [single] arena itself, else one
 * arena a record; [parentArenaId] is given when the record id alone does not tell the parent record.
 */
fun ExtArena<*>.arenaIdForExtRecord(recordId: String, parentArenaId: String? = null): String = when {
    single -> prefix
    // E.g. prefix "P" and record "42" give "P42", or "P42/A1" with parent arena "A1".
    parentArenaId == null -> prefix + recordId
    else -> "$prefix$recordId$EXT_PARENT_SEPARATOR$parentArenaId"
}

/** The parent record id of an ext arena id made by [arenaIdForExtRecord]. */
fun recordIdFromExtArenaId(arenaId: String, arena: ExtArena<*>): String {
    require(arenaId.startsWith(arena.prefix)) { "'$arenaId' is not an arena of ${arena.prefix}" }
    // Works for both forms: with no separator substringBefore keeps the whole rest, and a single
    // arena gives the empty string. A wrong prefix throws IllegalArgumentException.
    return arenaId.removePrefix(arena.prefix).substringBefore(EXT_PARENT_SEPARATOR)
}

private const val EXT_PARENT_SEPARATOR = "/"

/** The arena id under which the tombstones of [arena]'s records are selected. */
fun tombstoneId(arena: Arena<*>): String = if (arena.single) arena.prefix else arena.id(TOMBSTONE_KEY)

/**
 * A single arena keeps its tombstones under its own id; other schemas put this key after the
 * prefix.
 */
private const val TOMBSTONE_KEY = "__TS__"
