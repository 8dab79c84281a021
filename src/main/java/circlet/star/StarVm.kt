package circlet.star

import circlet.client.api.starArenaId
import circlet.common.star.StarredItemKind
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.nullableProperty
import circlet.platform.client.recordsLive
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.map
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The items the member starred. Each kind of item keeps the starred ones in its own arena, a
 * record for each under the starred item's id.
 */
class StarVm(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val featureFlags: FeatureFlagsVm
) : Lifetimed {
    /** The ids of the members the member starred. */
    val starredTeamMembers: MutableProperty<Set<String>> = mutableProperty(emptySet())

    /** Becomes true once [starredTeamMembers] came from the server. */
    val starredTeamMembersReady: MutableProperty<Boolean> = mutableProperty(false)

    /**
     * Each kind's arena is looked up once and then shared. The map is locked on every use, so
     * lookups from different threads still get one arena per kind.
     */
    private val arenas = HashMap<StarredItemKind, ClientArena>()

    init {
        launch(lifetime, ui) {
            val stars = arena(StarredItemKind.Profile)
            // All profile stars load before the listener is attached, so the first value of
            // starredTeamMembers is the full set.
            stars.ensureFullyLoaded()
            // A LinkedHashSet keeps the ids in the order the arena lists the records.
            stars.recordsLive<ARecord>(lifetime).forEach(lifetime) { records ->
                starredTeamMembers.value = records.mapTo(LinkedHashSet()) { it.id }
            }
            starredTeamMembersReady.value = true
        }
    }

    /** Whether the item [id] of [kind] is starred, as the stars of that kind change. */
    fun status(id: String, kind: StarredItemKind): Property<StarStatus> {
        val stars = arena(kind)
        // The ref resolves against the kind's arena, so the item counts as starred exactly while a
        // record with its id exists there.
        return (Ref<ARecord>(id, stars.arenaId, client.arena) nullableProperty stars).map { StarStatus(it != null) }
    }

    private fun arena(kind: StarredItemKind): ClientArena =
        synchronized(arenas) { arenas.getOrPut(kind) { client.arena.lookupArena(starArenaId(kind)) } }
}

/** Whether an item is starred. */
data class StarStatus(val starred: Boolean)
