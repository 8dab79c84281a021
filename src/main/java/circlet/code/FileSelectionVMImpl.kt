package circlet.code

import circlet.code.review.discussions.LineRangeBase
import circlet.code.review.discussions.TemporaryFileSelectionVM
import libraries.coroutines.extra.LifetimeSource
import runtime.reactive.IVMBase
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.derived
import runtime.reactive.mutableProperty

/**
 * A selection of lines that the user made in a file view: its range ([lineNumberRange], which the
 * user can change), the lines of it that exist in the view, and its highlight. It lives in
 * [lifetimeSource], ended when the selection goes away; [parentVM] shows its loading and failures.
 */
abstract class FileSelectionVMImpl<TRange : LineRangeBase<TLine>, TLine>(
    val parentVM: IVMBase,
    val lifetimeSource: LifetimeSource,
    final override val lineNumberRange: MutableProperty<TRange>,
    rangeToLines: (TRange) -> LinkedHashSet<TLine>,
    final override val showSelectionOnly: MutableProperty<Boolean>,
) : VMBase(lifetimeSource, parentVM), TemporaryFileSelectionVM<TRange, TLine> {

    /**
     * Recomputed whenever lineNumberRange changes; holds only the lines that rangeToLines gives
     * for the range, in its order.
     */
    final override val lineNumbers: Property<LinkedHashSet<TLine>> = derived { rangeToLines(lineNumberRange.live) }

    /**
     * Starts off; setHighlighted is what changes it.
     */
    final override val isHighlighted: MutableProperty<Boolean> = mutableProperty(false)

    override fun setHighlighted(highlighted: Boolean) {
        isHighlighted.value = highlighted
    }
}
