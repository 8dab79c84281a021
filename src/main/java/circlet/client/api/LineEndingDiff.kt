/*
 * Records a line-ending change as an old and a new LineEnding value.
 */
package circlet.client.api

data class LineEndingDiff(
    val old: LineEnding,
    val new: LineEnding,
)
