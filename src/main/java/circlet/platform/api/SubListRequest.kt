/*
 * Asks for counts before and after an anchor, and a null anchor means loading the latest items,
 * with before as the limit.
 */
package circlet.platform.api

data class SubListRequest(val anchor: String?, val before: Int?, val after: Int?) {
    val isLoadLatest : Boolean
        get() = anchor == null

    val latestLimit: Int
        get() = before ?: throw IllegalArgumentException("Limit('before') must not be not null to load latest events")

    companion object {
        fun loadLatest(limit: Int) = SubListRequest(anchor = null, before = limit, after = null)
    }
}
