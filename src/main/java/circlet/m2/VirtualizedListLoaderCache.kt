package circlet.m2

/**
 * Items a [VirtualizedListLoader] loaded before, by index, with the total count known then.
 */
class VirtualizedListLoaderCache<T>(
    val data: Map<Int, T>,
    val totalCount: Int?
)
