package circlet.planning

import libraries.coroutines.extra.Lifetimed

internal object PlanningModificationSenderImplIsProcessingClosure : (Lifetimed, Boolean, Boolean) -> Boolean {
    /**
     * Processing is true when either flag is true; the lifetime is unused.
     */
    override fun invoke(p1: Lifetimed, p2: Boolean, p3: Boolean) = p2 || p3
}
