/*
 * True while postponed events exist or the queue is processing; the lifetime argument goes unused.
 */
package circlet.planning

import libraries.coroutines.extra.Lifetimed

internal object PlanningModificationSenderImplIsProcessingClosure : (Lifetimed, Boolean, Boolean) -> Boolean {
    override fun invoke(lifetimed: Lifetimed, hasPostponedEvents: Boolean, isQueueProcessing: Boolean) = hasPostponedEvents || isQueueProcessing
}
