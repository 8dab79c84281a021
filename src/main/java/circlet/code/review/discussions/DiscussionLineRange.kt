package circlet.code.review.discussions

import runtime.reactive.Property

/**
 * The lines that a discussion ([discussionId]) or a selection ([selection]) marks on a line of a
 * file, with how they are drawn.
 */
data class DiscussionLineRange<TRange : LineRangeBase<TLine>, TLine>(
    val lineNumberRange: TRange,
    val lineNumbers: LinkedHashSet<TLine>,
    val selection: FileSelectionVM<TRange, TLine>?,
    val discussionId: String?,
    val isHighlighted: Property<Boolean>,
    val type: Property<CodeLineOverlayType>,
)
