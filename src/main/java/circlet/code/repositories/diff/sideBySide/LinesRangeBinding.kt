/*
 * Pairs an optional binding kind with the mapped left and right line ranges.
 */
package circlet.code.repositories.diff.sideBySide

data class LinesRangeBinding(
    val type: BindingType?,
    val mapping: LinesRangeMapping
)
