/*
 * Exposes the previous and next changes, each possibly null, with methods to move to them.
 */
package circlet.code.review.changes

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

interface ChangesTreeNavigationVM : Lifetimed {
    val prevChange: Property<ChangesTreeNavigationItem?>
    val nextChange: Property<ChangesTreeNavigationItem?>

    fun prev()
    fun next()
}
