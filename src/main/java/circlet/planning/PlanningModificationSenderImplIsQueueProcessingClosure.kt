/*
 * Exposes the queue's isProcessing property once the loading value holds a queue.
 */
package circlet.planning

import circlet.platform.client.modifications.ModificationQueue
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.getOrNull
import runtime.reactive.property

internal object PlanningModificationSenderImplIsQueueProcessingClosure :
    (Lifetimed, LoadingValue<ModificationQueue<ClientPlanningModification>>) -> Property<Boolean> {

    override fun invoke(lifetimed: Lifetimed, queue: LoadingValue<ModificationQueue<ClientPlanningModification>>): Property<Boolean> {
        // If no queue has loaded yet, a new constant false property is returned, so the caller
        // gets a Property to observe in either case.
        return queue.getOrNull()?.isProcessing ?: false.property()
    }
}
