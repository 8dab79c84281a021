/*
 * Applies the table's idFunction to a block's max, giving the id of its largest row, for any
 * element type.
 */
package circlet.persistence

internal class PersistedTableBlockByIdClosure2(private val table: PersistedTable<*>) : (PersistedSortedListBlock<*>) -> String {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: PersistedSortedListBlock<*>): String {
        return (table.idFunction as Function1<Any?, String>).invoke(t.max)
    }
}
