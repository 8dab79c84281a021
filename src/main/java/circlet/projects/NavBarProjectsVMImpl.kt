/*
 * Loads the navigation bar project list for the given profile from a client arena and removes
 * entries with optimistic updates. The arena lookup feeds the record reference, which feeds the
 * exposed project list, so each stage waits on the one before it to load. Removal edits the local
 * record first, then calls the server, and restores the old record if that call throws.
 */
package circlet.projects

import circlet.client.api.NavBarProjectsArena
import circlet.client.api.PR_Project
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProfileNavBarProjects
import circlet.client.api.ProjectIdentifier
import circlet.client.api.impl.settings
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.nullableProperty
import circlet.platform.client.resolveOrFetchOrNull
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.awaitLoaded
import runtime.reactive.flatMapLoading
import runtime.reactive.load
import runtime.reactive.mapLoading
import runtime.reactive.property.map

class NavBarProjectsVMImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val myProfileId: String
) : Lifetimed, NavBarProjectsVM {
    private val arena: LifetimedLoadingProperty<ClientArena> = load {
        client.arena.lookupArena(NavBarProjectsArena.id(myProfileId), true)
    }

    private val record = mapLoading(arena) { arena ->
        Ref<ProfileNavBarProjects>(myProfileId, arena.arenaId, client.arena).apply {
            resolveOrFetchOrNull()
        } nullableProperty arena
    }

    override val projects: LoadingProperty<List<Ref<PR_Project>>> = flatMapLoading(record) { profile ->
        map(profile) { it?.projects ?: emptyList() }
    }

    override suspend fun remove(projectId: String) {
        val arena = arena.awaitLoaded()
        val record = record.awaitLoaded().value
        // Null when no record is loaded, in which case no optimistic update is applied before the
        // server call.
        val nextRecord = record?.copy(projects = record.projects.filter { it.id != projectId })
        if (nextRecord != null) {
            arena.applyOptimisticUpdate(nextRecord)
        }
        try {
            client.api.settings().removeNavBarProject(ProfileIdentifier.Me, ProjectIdentifier.Id(projectId))
        } catch (e: Exception) {
            // Reverts to the record captured before the update; the exception is swallowed, so
            // callers see no failure.
            if (record != null) {
                arena.applyOptimisticUpdate(record)
            }
        }
    }
}
