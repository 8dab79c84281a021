/*
 * Holds board and issue modifications and passes them to a persistent ModificationQueue. It sends
 * directly only when the queue is loaded and the sender is both online and active. Mods that
 * arrive before the queue loads, or while offline or paused, wait in postponedEvents. initQueue
 * loads the queue once on the UI dispatcher and then flushes that list, and an online-and-active
 * watcher flushes it again whenever both conditions hold. issueModifications exposes pending edits
 * for one issue, taken from the queue once loaded and from the postponed list before that.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import circlet.planning.ClientPlanningModification.BoardModification
import circlet.planning.ClientPlanningModification.IssueModification
import circlet.platform.client.modifications.ModificationChangeResult
import circlet.platform.client.modifications.ModificationQueue
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLogging
import runtime.assertUIDispatcher
import runtime.reactive.LoadingValue
import runtime.reactive.combineLatest
import runtime.reactive.derived
import runtime.reactive.getOrNull
import runtime.reactive.isLoaded
import runtime.reactive.isLoading
import runtime.reactive.map
import runtime.reactive.mutableProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.unsafeGetOrNull
import runtime.reactive.whenTrue
import runtime.reactive.property.flatMap
import runtime.reactive.property.map
import runtime.ui

class PlanningModificationSenderImpl(
    override val lifetime: Lifetime,
    private val planningModificationPersistenceFactory: PlanningModificationPersistenceFactory,
    internal val planningModificationService: PlanningModificationService,
    private val isOnline: Property<Boolean>
) : Lifetimed, BoardModificationSender, IssueModificationSender {
    companion object : KLogging()

    /**
     * Set by pause and resume, and combined with isOnline to decide whether mods go to the queue
     * or wait.
     */
    private val isActive = mutableProperty(true)
    /**
     * Starts as Loading and becomes Loaded only inside initQueue; nothing here sets it back.
     */
    private val queue = mutableProperty<LoadingValue<ModificationQueue<ClientPlanningModification>>>(LoadingValue.Loading)
    private val isQueueProcessing: Property<Boolean> = flatMap(queue, PlanningModificationSenderImplIsQueueProcessingClosure)
    /**
     * Every update assigns a new list instead of mutating the old one, so hasPostponedEvents and
     * issueModifications see the change.
     */
    private val postponedEvents = mutableProperty<MutableList<ClientPlanningModification>>(mutableListOf())
    private val hasPostponedEvents = map(postponedEvents) { it.isNotEmpty() }
    /**
     * Each send made while the queue is loading launches initQueue, so this flag stops overlapping
     * loads.
     */
    private var isQueueInitializing = false

    override val isProcessing: Property<Boolean> =
        map(hasPostponedEvents, isQueueProcessing, PlanningModificationSenderImplIsProcessingClosure)

    override val failedModifications: MutableProperty<List<ClientPlanningModification>> = mutableProperty(emptyList())

    init {
        (isOnline combineLatest isActive).map { (a, b) -> a && b }.whenTrue(lifetime) {
            sendPostponed()
        }
    }

    class ModificationSenderError(message: String, cause: Throwable) : Throwable(message, cause)

    suspend fun initQueue() {
        assertUIDispatcher()

        /**
         * An already loaded queue needs no second load, only a flush of anything postponed
         * meanwhile.
         */
        if (queue.value.isLoaded()) {
            sendPostponedIfOnline()
            return
        }

        /**
         * A second caller returns at once; its mods are already postponed and the first caller
         * flushes them at the end.
         */
        if (isQueueInitializing) return
        isQueueInitializing = true

        val persisted = try {
            val persistence = planningModificationPersistenceFactory.create("issues_boards")
            ModificationQueue.createWithTimeout(
                lifetime,
                PlanningModificationSenderImplInitQueueCreatedQueueClosure(this),
                persistence,
                maxBackoff = 30000L,
                initializer = PlanningModificationSenderImplInitQueueCreatedQueueClosure2(this)
            )
        } finally {
            // A failed load leaves the queue loading, so the next send tries again.
            isQueueInitializing = false
        }

        /**
         * Sends whatever the persistence layer restored before any new mods are added.
         */
        persisted.trySend()

        persisted.failedModifications.forEach(lifetime, PlanningModificationSenderImplInitQueueClosure2(this))

        /**
         * From here on, sendOrPostpone takes the direct queue path when online and active.
         */
        queue.value = LoadingValue.Loaded(persisted)
        sendPostponedIfOnline()
    }

    override fun issueModifications(projectIdentifier: ProjectIdentifier, issueId: String): Property<List<IssueModification>> {
        val property: Property<List<IssueModification>> = derived {
            // Before loading, the postponed list is read; after loading, only the queue's own
            // modifications are read, not mods postponed while offline.
            val modifications = getLive(queue).unsafeGetOrNull()?.modifications?.let { getLive(it) }
                ?: getLive(postponedEvents)
            val modificationsForIssue = modifications.mapNotNull { it as? IssueModification }
                .filter { it.issueId == issueId && it.projectId == projectIdentifier }
            modificationsForIssue
        }
        return property
    }

    /**
     * While the queue is still loading there is nothing to remove, so the call does nothing.
     */
    override fun removeFailed(mods: List<ClientPlanningModification>) {
        val existing = queue.value

        if (existing is LoadingValue.Loaded) {
            existing.value.removeFailed(mods)
        }
    }

    override fun sendBoardMod(mod: BoardModification) {
        assertUIDispatcher()

        sendOrPostpone(mod)
    }

    override fun sendBoardMods(mods: List<BoardModification>) {
        assertUIDispatcher()

        sendOrPostpone(*mods.toTypedArray())
    }

    override fun sendIssueMod(mod: IssueModification) {
        assertUIDispatcher()

        sendOrPostpone(mod)
    }

    private fun sendOrPostpone(vararg mods: ClientPlanningModification) {
        val existing = queue.value
        // While loading, mods are kept and a load is started; repeated calls start more loads,
        // which the initializing flag turns into no-ops.
        if (existing.isLoading()) {
            postponedEvents.value = (postponedEvents.value + mods).toMutableList()

            // Queue is not loaded yet: keep the mods and start loading it.
            lifetime.launch(ui) {
                initQueue()
            }
            return
        }

        // For example, with the queue loaded but offline, mods land in postponedEvents and the
        // watcher flushes them once the connection returns.
        if (isOnline.value) {
            if (isActive.value) {
                // The queue is not loading at this point, so a null result breaks the loaded-queue
                // rule.
                val queue = existing.getOrNull() ?: error("Modification queue should have been already loaded")
                mods.forEach { queue.addPending(it) }
                queue.trySend()
                return
            }
        }
        postponedEvents.value = (postponedEvents.value + mods).toMutableList()
    }

    private fun sendPostponedIfOnline() {
        if (isOnline.value) {
            if (isActive.value) {
                sendPostponed()
                return
            }
        }
    }

    /**
     * Adds postponed mods in arrival order, then clears the list; if the queue is not loaded, the
     * list is kept and an error is logged.
     */
    private fun sendPostponed() {
        assertUIDispatcher()
        if (postponedEvents.value.isEmpty()) return
        val q = queue.value
        if (q is LoadingValue.Loaded) {
            postponedEvents.value.forEach { q.value.addPending(it) }
            q.value.trySend()
            postponedEvents.value = mutableListOf()
        } else {
            if (logger.isErrorEnabled) logger.error("attempted to sendPostponed ${postponedEvents.value.size} when queue is not initialized")
        }
    }

    internal fun mergeIssueEdits(
        old: ClientPlanningModification,
        modification: ClientPlanningModification
    ): ModificationChangeResult<ClientPlanningModification> {
        // Two issue edits with the same issueId and projectId collapse into old.merged(new); edits
        // to different issues, or board mods, stay separate.
        if (old is IssueModification && modification is IssueModification
            && old.issueId == modification.issueId && old.projectId == modification.projectId
        ) {
            return ModificationChangeResult.Changed(old.merged(modification))
        } else {
            return ModificationChangeResult.Unchanged()
        }
    }

    fun pause() {
        isActive.value = false
    }

    fun resume() {
        // While loading, active is set only after initQueue returns, so the watcher does not flush
        // into an unloaded queue.
        if (queue.value.isLoading()) {
            lifetime.launch(ui) {
                initQueue()
                isActive.value = true
            }
            return
        }

        isActive.value = true
    }
}
