package circlet.code

import circlet.code.review.discussions.FileDiscussionDraftVM
import circlet.code.review.discussions.FileSelectionVM
import circlet.code.review.discussions.LineRangeBase
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.XTrackable
import runtime.reactive.XTrackableLifetimed

/** The drafts of discussions among the selections, as their lines with their texts, to be stored. */
internal class FileSelectionsVMCreateFileDiscussionsVMClosure3<TRange : LineRangeBase<TLine>, TLine> :
        (Lifetimed, List<FileSelectionVM<TRange, TLine>>) -> List<Pair<TRange, String>> {
    /**
     * Only drafts are kept and other selections are dropped. Range and text are read once, not
     * tracked, so later edits do not recompute this.
     */
    override fun invoke(lifetimed: Lifetimed, selections: List<FileSelectionVM<TRange, TLine>>): List<Pair<TRange, String>> =
        selections.filterIsInstance<FileDiscussionDraftVM<TRange, TLine>>().map { it.lineNumberRange.value to it.text.value }
}

/** The lines that a discussion or a selection marks. */
internal class FileSelectionsVMImplDiscussedLinesClosure1x2<TRange : LineRangeBase<TLine>, TLine>(
    private val tracker: XTrackable
) : (FileSelectionVM<TRange, TLine>) -> Sequence<TLine> {
    /**
     * getLive makes the tracker follow the selection's lines, so the result is recomputed when
     * they change.
     */
    override fun invoke(selection: FileSelectionVM<TRange, TLine>): Sequence<TLine> = tracker.getLive(selection.lineNumbers).asSequence()
}

/** The lines of a discussion just created from a draft: those of the draft's range. */
internal class FileSelectionsVMImplCreateFileDiscussionDraftVMNewDiscussionVMClosure1x1<TRange : LineRangeBase<TLine>, TLine>(
    private val vm: FileSelectionsVMImpl<TLine, TRange>,
    private val selectionRange: MutableProperty<TRange>
) : (XTrackableLifetimed) -> LinkedHashSet<TLine> {
    /**
     * Tracks selectionRange, so the lines follow later changes to the range.
     */
    override fun invoke(tracker: XTrackableLifetimed): LinkedHashSet<TLine> = vm.rangeToLines(tracker.getLive(selectionRange))
}
