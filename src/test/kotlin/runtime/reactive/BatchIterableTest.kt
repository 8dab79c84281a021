/*
 * Checks that filtering a batch iterable keeps loading batches when a whole batch has no matches.
 */
package runtime.reactive

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.batch.Batch

class BatchIterableTest {
    @Test
    fun `a filter reads past a batch with no matching element`() = runBlocking {
        val numbers = batchIterable { info ->
            val from = info.offset?.toInt() ?: 0
            val to = minOf(from + info.batchSize, 9)
            Batch(to.toString(), 9, (from + 1..to).toList())
        }
        // With batch size 3 the batches are [1,2,3], with no multiple of 4, then [4,5,6] giving 4,
        // then [7,8,9] giving 8.
        val iterator = numbers.filter { it % 4 == 0 }.iterator(batchSize = 3)
        val read = mutableListOf<Int>()
        while (iterator.peek() != null) read.add(iterator.pop())

        assertEquals(listOf(4, 8), read)
    }
}
