/*
 * Collects issue-draft modifications and passes them to a retrying ModificationQueue that is built
 * asynchronously, saved to storage only when a Persistence is given. Until the queue has loaded,
 * new modifications wait in postponedEvents; a UI coroutine started in init waits for the load and
 * moves them into the queue. The queue gets a merge rule that combines two modifications of the
 * same draft. Derived properties report pending, failed and per-draft modifications from whichever
 * store is current. Calls that change state must run on the UI dispatcher.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftIdentifier
import circlet.planning.IssueDraftModification
import circlet.platform.api.CallContextImpl
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.modifications.ModificationChangeResult
import circlet.platform.client.modifications.ModificationQueue
import circlet.workspaces.Workspace
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLogging
import runtime.Ui
import runtime.assertUIDispatcher
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.persistence.Persistence
import runtime.reactive.Property
import runtime.reactive.awaitLoaded
import runtime.reactive.derived
import runtime.reactive.ifLoaded
import runtime.reactive.isLoaded
import runtime.reactive.load
import runtime.reactive.mutableProperty
import runtime.reactive.unsafeGetOrNull

class IssueDraftsModificationSender(override val lifetime: Lifetime, internal val workspace: Workspace, private val persistence: Persistence?) : Lifetimed {
    companion object : KLogging()

    private val registry = ExtendableSerializationRegistry.global

    /**
     * The queue is created inside load, so it may not be ready yet; every user checks isLoaded or
     * goes through unsafeGetOrNull. Backoff starts at 1 and is capped at 30_000, and trySend is
     * called once right after creation.
     */
    private val queue = load {
        val queuePersistence = persistence?.let {
            ModificationQueue.createPersistence(
                it, ::serializeModification,
                IssueDraftsModificationSenderQueueClosure1x2x2(this@IssueDraftsModificationSender))
        }

        ModificationQueue.createWithTimeout(lifetime, ::mergeIssueDraftModifications,
                                            queuePersistence,
                                            initialBackoff = 1,
                                            maxBackoff = 30_000,
                                            initializer = IssueDraftsModificationSenderQueueClosure1x3(this@IssueDraftsModificationSender)
        ).also {
            it.trySend()
        }
    }

    private val postponedEvents = mutableProperty(mutableListOf<IssueDraftModification>())
    /**
     * True while any postponed modification exists or the loaded queue reports processing; with no
     * queue and nothing postponed it is false.
     */
    val isProcessing: Property<Boolean> = derived { postponedEvents.live.isNotEmpty() || (queue.live.unsafeGetOrNull()?.isProcessing?.live ?: false) }
    val failedModifications: Property<List<IssueDraftModification>> = derived { queue.live.unsafeGetOrNull()?.failedModifications?.live ?: emptyList() }

    init {
        launch(lifetime, Ui) {
            queue.awaitLoaded(lifetime)
            this@IssueDraftsModificationSender.sendPostponed()
        }
    }

    class ModificationSenderError(message: String, cause: Throwable) : Throwable(message, cause)

    /**
     * Before the queue loads this filters the postponed list; afterwards it filters the queue's
     * own modifications.
     */
    fun draftModifications(draft: IssueDraftIdentifier): Property<List<IssueDraftModification>> = derived {
        (queue.live.unsafeGetOrNull()?.modifications?.live ?: postponedEvents.live).filter { it.identifier == draft }
    }

    fun removeFailed(mods: List<IssueDraftModification>) {
        // If the queue has not loaded yet, nothing is removed.
        queue.value.ifLoaded { it.removeFailed(mods) }
    }

    fun sendModification(modification: IssueDraftModification) {
        assertUIDispatcher()
        if (queue.value.isLoaded()) {
            queue.value.unsafeGetOrNull()?.add(modification)
        }
        else {
            // A new list is assigned instead of changing the old one in place, so the property
            // gets a new value and the derived properties recompute.
            postponedEvents.value = (postponedEvents.value + modification).toMutableList()
        }
    }

    private fun serializeModification(mod: IssueDraftModification): JsonElement {
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val context = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        registry.serialize(mod, IssueDraftModification::class, context)
        return JsonObjectWrapper(rootNode)
    }

    /**
     * Looks the deserializer up by the simple class name and fails if none is registered or if it
     * returns null.
     */
    internal suspend fun deserializeModification(value: JsonElement): IssueDraftModification {
        val className = IssueDraftModification::class.simpleName!!
        val deserializer = registry.getDeserializer(className)
            ?: error("no deserializer found for $className")
        val impl = CallContextImpl(registry, workspace.client.arena)
        return deserializer(value, impl) as IssueDraftModification?
            ?: error("no deserializer found for $className")
    }

    private fun sendPostponed() {
        assertUIDispatcher()
        if (queue.value.isLoaded()) {
            postponedEvents.value.forEach {
                queue.value.unsafeGetOrNull()?.add(it)
            }
            // Cleared only after every entry was added, so each postponed modification is queued
            // once.
            postponedEvents.value = mutableListOf()
        }
        else {
            logger.error { "attempted to sendPostponed ${postponedEvents.value.size} when queue is not initialized" }
        }
    }

    /**
     * Two modifications of draft A give Changed holding old.merged(modification); a modification
     * of draft B against one of A gives Unchanged.
     */
    private fun mergeIssueDraftModifications(old: IssueDraftModification, modification: IssueDraftModification): ModificationChangeResult<IssueDraftModification> {
        if (old.identifier == modification.identifier)
            return ModificationChangeResult.Changed<IssueDraftModification>(old.merged(modification))
        else
            return ModificationChangeResult.Unchanged<IssueDraftModification>()
    }
}
