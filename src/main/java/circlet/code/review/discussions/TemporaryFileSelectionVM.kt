package circlet.code.review.discussions

import runtime.reactive.MutableProperty

/**
 * Selection whose range and display mode can change, and which can be removed with delete.
 */
interface TemporaryFileSelectionVM<TRange : LineRangeBase<TLine>, TLine: Any> : FileSelectionVM<TRange, TLine> {
    val lineNumberRange: MutableProperty<TRange>
    val showSelectionOnly: MutableProperty<Boolean>
    val isRangeEditable: Boolean
    fun delete()
}
