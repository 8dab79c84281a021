/*
 * Builds the view model for one code-analysis issue placed on a diff, turning the issue's start
 * and optional end anchors into a normalized diff line range. That range feeds the line list and
 * range properties. Collapse, highlight and upvote are reactive properties held locally. Upvoting
 * and marking as irrelevant call the callbacks passed to the constructor.
 */
package circlet.code.review.codeIssues

import circlet.client.api.PR_Project
import circlet.client.api.code.CodeAnalysisToolType
import circlet.client.api.code.DiffLineNumber
import circlet.code.api.PropagatedCodeIssue
import circlet.code.review.discussions.CodeLineOverlayType
import circlet.code.review.discussions.DiffLineRange
import circlet.code.review.discussions.DiffLineRangeCalculator
import circlet.platform.api.Ref
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.mutableProperty
import runtime.reactive.property

class DiffCodeIssueVMImpl(
    ctx: VMCtx,
    override val projectRef: Ref<PR_Project>,
    override val repositoryName: String,
    override val branchHead: Property<String>,
    private val propagatedIssue: PropagatedCodeIssue,
    private val rangeCalculator: DiffLineRangeCalculator,
    private val onMarkAsIrrelevant: suspend () -> Unit,
    private val onUpvote: suspend () -> Unit,
    expandedByDefault: Boolean = false
) : VMBase(ctx), FileCodeIssueVM<DiffLineRange, DiffLineNumber> {
    /**
     * The start anchor must carry a line number; if it is null, the `!!` throws and construction
     * fails.
     */
    private val fromLine: DiffLineNumber = DiffLineNumber.new(propagatedIssue.anchor.line!!)
    private val toLine: DiffLineNumber? = propagatedIssue.endAnchor?.line?.let { DiffLineNumber.new(it) }
    /**
     * With no end anchor the range covers only the start line, for example 12..12, before the
     * calculator normalizes it.
     */
    private val diffLinesRange: DiffLineRange = rangeCalculator.normalizeRange(DiffLineRange(fromLine, toLine ?: fromLine))

    /**
     * Starts from the server's record of whether the current user already upvoted.
     */
    override val upvoted: MutableProperty<Boolean> = mutableProperty(propagatedIssue.issue.upvotedByCurrentUser)
    /**
     * Collapsed unless the caller asked for the issue to start expanded.
     */
    override val isCollapsed: MutableProperty<Boolean> = mutableProperty(!expandedByDefault)
    override val issueType: CodeAnalysisToolType = CodeAnalysisToolType.fromToolName(propagatedIssue.issue.rule.tool)
    override val issue = propagatedIssue.issue
    override val lineNumbers = property(rangeCalculator.rangeToLines(diffLinesRange))
    override val lineNumberRange = property(diffLinesRange)
    /**
     * This is the same property object as isCollapsed, so showing only the selection always
     * follows the collapse state.
     */
    override val showSelectionOnly = isCollapsed
    /**
     * Only AI assistant issues get the AI overlay; every other tool uses the code-analysis
     * overlay.
     */
    override val type = property(when (issueType) {
        CodeAnalysisToolType.AiAssistant -> CodeLineOverlayType.AiInspection
        else -> CodeLineOverlayType.CodeAnalysisInspection
    })
    override val isHighlighted: MutableProperty<Boolean> = mutableProperty(false)

    override fun setHighlighted(highlighted: Boolean) {
        isHighlighted.value = highlighted
    }

    override suspend fun upvote() {
        // The flag is set before the callback is awaited, so it reads true while the callback
        // runs.
        upvoted.value = true
        onUpvote()
    }

    override suspend fun markAsIrrelevant() {
        onMarkAsIrrelevant()
    }

    override fun toggleCollapsed(value: Boolean) {
        isCollapsed.value = value
        // Collapsing also clears the highlight, while expanding leaves it as it was.
        if (value) {
            isHighlighted.value = false
        }
    }
}
