/*
 * Wraps a folder, a matcher and batch info into a suspending function that loads one batch from
 * that folder each time it is invoked.
 */
package circlet.m2.mentions

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher

internal class ChatFolderVMListStateClosure1x2x1(
        private val chatFolder: ChatFolderVM,
        private val matcher: PatternMatcher,
        private val batch: BatchInfo
) : suspend () -> Batch<MessageInContextDTO> {

    override suspend fun invoke(): Batch<MessageInContextDTO> = chatFolder.loadBatch(matcher, batch)

}
