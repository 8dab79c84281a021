/*
 * Cuts one batch from a shared iterator inside a sequence builder.
 */
package circlet.exceptionsHandler

import circlet.client.api.ClientException
import kotlin.sequences.SequenceScope

class ClientExceptionCollectorMessagePublisherInvokeSuspendInlinedForEachBatchedClosure1x1(
    private val iterator: Iterator<ClientException>,
    private val maxSize: Int
) {
    // Yields at most maxSize remaining elements of the iterator
    suspend operator fun SequenceScope<in ClientException>.invoke() {
        var count = 0
        // The iterator is consumed in place, so the next call resumes where this one stopped. A
        // maxSize of zero or less yields nothing.
        while (iterator.hasNext() && count < maxSize) {
            ++count
            yield(iterator.next())
        }
    }
}
