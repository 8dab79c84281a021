/*
 * A file selection whose range and show-selection-only flag can be set, plus an editability flag
 * and deletion.
 */
package circlet.code.review.discussions

import runtime.reactive.MutableProperty

interface TemporaryFileSelectionVM<TRange : LineRangeBase<TLine>, TLine> : FileSelectionVM<TRange, TLine> {
    override val lineNumberRange: MutableProperty<TRange>
    override val showSelectionOnly: MutableProperty<Boolean>
    val isRangeEditable: Boolean
    fun delete()
}
