package circlet.code.review.discussions

import runtime.reactive.Property

/**
 * Lines of a file marked in the code view: a discussion or a draft, a shared line range, a code
 * issue. [lineNumbers] are the lines of [lineNumberRange] that exist in the view.
 */
interface FileSelectionVM<TRange : LineRangeBase<TLine>, TLine> {
    /**
     * The range as the view numbers it. lineNumbers may hold fewer lines when some of them are not
     * in the view.
     */
    val lineNumberRange: Property<TRange>
    val lineNumbers: Property<LinkedHashSet<TLine>>
    /**
     * Whether the view shows only the selected lines, not the code around them.
     */
    val showSelectionOnly: Property<Boolean>
    val type: Property<CodeLineOverlayType>
    /**
     * Changed only through setHighlighted.
     */
    val isHighlighted: Property<Boolean>

    fun setHighlighted(highlighted: Boolean)
}

/**
 * How the lines of a selection are drawn over the code.
 */
enum class CodeLineOverlayType {
    Default,
    Suggestion,
    ShareCodeLine,
    CodeAnalysisInspection,
    AiInspection
}
