/*
 * Maps a range of lines on the left side to its counterpart range on the right side.
 */
package circlet.code.repositories.diff.sideBySide

import kotlin.ranges.ClosedRange

data class LinesRangeMapping(val left: ClosedRange<Int>, val right: ClosedRange<Int>) {
}
