package runtime.batchSource

/**
 * An item that batch source aggregators merge: items are identified by [key] and ordered by [weight],
 * the greater weight first.
 */
interface SortableItem {
    /**
     * Unique across the merged sources; a later item with a key already listed is dropped.
     */
    val key: String
    /**
     * The greater weight comes first; on equal weights the order of the sources decides.
     */
    val weight: Int
}

/**
 * A section of a sectioned list: sections are ordered by [weight]; [displayName] is the header (none
 * when null), [size] the number of items shown before the section is expanded, [hint] a help text,
 * and [prefixes] the query prefixes that address this section alone.
 */
data class SectionModel(
    val weight: Int,
    val displayName: String?,
    val key: String,
    val size: Int = 5,
    val hint: String? = null,
    val generalScopeOnly: Boolean = false,
    val prefixes: Array<String> = emptyArray()
) {
    /**
     * default sections all have weight 0 and no header. Equality compares prefixes by array
     * reference.
     */
    companion object {
        /** A section without a header, known by its key alone. */
        fun default(key: String): SectionModel = SectionModel(0, null, key)
    }
}
