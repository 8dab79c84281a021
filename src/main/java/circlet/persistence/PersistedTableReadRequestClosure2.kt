/*
 * Runs read and adds its result size to the table's elementsReturned counter before handing the
 * result back.
 */
package circlet.persistence

internal class PersistedTableReadRequestClosure2(
        private val read: suspend () -> List<Any?>,
        private val table: PersistedTable<*>
) : suspend () -> List<Any?> {
    override suspend fun invoke(): List<Any?> {
        val result = read()
        table.stats.elementsReturned += result.size
        return result
    }
}
