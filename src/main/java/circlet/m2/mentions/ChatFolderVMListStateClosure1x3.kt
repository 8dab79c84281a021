/*
 * Suspending batch filter that keeps only items passing checkThreadFitPlan against a time cutoff
 * fixed at construction.
 */
package circlet.m2.mentions

import runtime.matchers.PatternMatcher

internal class ChatFolderVMListStateClosure1x3(
        private val timeFilter: Long
) : suspend (List<MessageInContextDTO>, PatternMatcher) -> List<MessageInContextDTO> {

    override suspend fun invoke(batch: List<MessageInContextDTO>, matcher: PatternMatcher): List<MessageInContextDTO> {
        return batch.filter { it.checkThreadFitPlan(timeFilter) }
    }

}
