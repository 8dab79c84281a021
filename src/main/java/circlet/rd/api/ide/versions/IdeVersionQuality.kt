package circlet.rd.api.ide.versions

/**
 * A quality of an IDE version, sortable from worst to best. A quality is determined by its name and order rank, and two
 * qualities with the same name but a different order rank are considered different ones. Sorting happens by order rank
 * only.
 */
data class IdeVersionQuality(
    val name: String,
    val order: Int
) : Comparable<IdeVersionQuality> {

    /**
     * Ordering uses only the rank, so qualities with different names but equal order compare as
     * zero while not being equal.
     */
    override fun compareTo(other: IdeVersionQuality): Int = order.compareTo(other.order)
}
