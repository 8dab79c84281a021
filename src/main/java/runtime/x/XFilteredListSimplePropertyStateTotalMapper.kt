/*
 * Reads the total of a nullable paged list, giving null when there is no list; the Lifetimed
 * argument is unused.
 */
package runtime.x

import libraries.coroutines.extra.Lifetimed

internal object XFilteredListSimplePropertyStateTotalMapper :
    (Lifetimed, XPagedListOnArray<*>?) -> Int? {
    override fun invoke(
        map: Lifetimed,
        it: XPagedListOnArray<*>?
    ) = it?.total
}
