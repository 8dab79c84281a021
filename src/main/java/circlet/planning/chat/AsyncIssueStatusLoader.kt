/*
 * Keeps one reactive property per issue status id, filled from the client's issue status arena.
 * Setup runs in a Ui coroutine that looks up the arena, pushes arena updates into properties
 * already handed out, seeds properties from the arena's records and then listens to a throttled
 * signal. getStatus creates a property on its first request for an id and fires that signal. Ids
 * that are still unloaded are then fetched together in one call per 200 ms throttle window.
 */
package circlet.planning.chat

import circlet.client.api.IssueStatus
import circlet.client.api.IssueStatusArena
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.records
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.reactive.DevCellTrackerChecks
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.fire
import runtime.reactive.forEach
import runtime.reactive.mutableProperty
import runtime.reactive.throttle

class AsyncIssueStatusLoader(
    private val client: KCircletClient,
    override val lifetime: Lifetime
) : Lifetimed {
    private val statuses = mutableMapOf<String, MutableProperty<IssueStatus?>>()
    private var statusesArena: ClientArena? = null

    private val resolveSignal = Signal.create<Unit>()

    init {
        val pendingResolved = mutableSetOf<String>()

        launch(lifetime, Ui) {
            val arena = client.arena.lookupArena(IssueStatusArena.prefix)

            // Updates only touch ids already in the map, so statuses nobody requested are not
            // added here.
            arena.updates.forEach(lifetime) {
                statuses[it.id]?.value = it as IssueStatus
            }

            arena.records<IssueStatus>().forEach {
                // getOrPut reuses properties that getStatus handed out earlier, so their
                // subscribers receive the loaded value.
                statuses.getOrPut(it.id) { mutableProperty(it) }.value = it
            }

            statusesArena = arena

            // Batch-fetch statuses that were requested but are not loaded yet
            resolveSignal.throttle(Ui, 200).forEach(lifetime) {
                val ids = statuses.filter { it.value.value == null && it.key !in pendingResolved }.map { it.key }

                // Ids are never removed from pendingResolved, so each id is sent to
                // resolveRefsOrFetch at most once.
                pendingResolved.addAll(ids)

                if (ids.isNotEmpty()) {
                    launch(lifetime, Ui) {
                        client.arena.resolveRefsOrFetch(ids.map { statusRecord(it) })
                    }
                }
            }

            // Fires once after setup so that ids requested through getStatus before the arena was
            // ready also get fetched.
            resolveSignal.fire()
        }
    }

    private fun statusRecord(id: String): Ref<IssueStatus> = Ref(id, IssueStatusArena.prefix, client.arena as RefResolver)

    fun getStatus(issueStatus: String): Property<IssueStatus?> {
        if (!statuses.containsKey(issueStatus)) {
            // Before setup stores the arena, statusesArena is null and the property starts as null
            // until the batched fetch fills it.
            statuses[issueStatus] = mutableProperty(statusesArena?.lookupRef(statusRecord(issueStatus)))

            DevCellTrackerChecks.suspendRenderInProcessChecks {
                resolveSignal.fire()
            }

        }
        // The assertion holds because the key was inserted above if it was missing.
        return statuses[issueStatus]!!
    }
}
