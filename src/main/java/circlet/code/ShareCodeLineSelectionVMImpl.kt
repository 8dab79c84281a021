/*
 * Implements the shareable line selection on top of FileSelectionVMImpl and derives a location
 * from the range property through the line locator. Deletion goes to a callback supplied by the
 * owner. createShareCodeLineActionVM builds a nested action view model that receives the same
 * range property, locator and contributors, so both view models work on one selection.
 */
package circlet.code

import circlet.client.api.PR_ProjectComplete
import circlet.client.api.TD_MemberProfile
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.discussions.CodeLineOverlayType
import circlet.code.review.discussions.LineRangeBase
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.LifetimeSource
import runtime.reactive.IVMBase
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.property
import runtime.routing.Location

class ShareCodeLineSelectionVMImpl<TRange : LineRangeBase<TLine>, TLine>(
    parentVM: IVMBase,
    lifetimeSource: LifetimeSource,
    private val client: KCircletClient,
    private val meRef: Ref<TD_MemberProfile>,
    lineNumberRange: MutableProperty<TRange>,
    rangeToLines: (TRange) -> LinkedHashSet<TLine>,
    showSelectionOnly: MutableProperty<Boolean>,
    private val lineLocator: LineLocator<TLine>,
    override val projectComplete: PR_ProjectComplete,
    override val fileName: String,
    fileContributors: LoadingProperty<List<Ref<TD_MemberProfile>>>,
    override val context: CodeReviewEvents.ShareLinkActionContext,
    override val canCreateIssues: Boolean,
    private val delete: (ShareCodeLineSelectionVMImpl<TRange, TLine>) -> Unit
) : FileSelectionVMImpl<TRange, TLine>(
    parentVM,
    lifetimeSource,
    lineNumberRange,
    rangeToLines,
    showSelectionOnly
), ShareCodeLineSelectionVM<TRange, TLine> {
    override val fileContributors: LoadingProperty<List<Ref<TD_MemberProfile>>>

    init {
        this.fileContributors = fileContributors
    }

    /**
     * The overlay type is fixed at ShareCodeLine.
     */
    override val type: Property<CodeLineOverlayType> = property(CodeLineOverlayType.ShareCodeLine)

    override val lineRangeLocation: Property<Location> =
        derived {
            val range: LineRangeBase<TLine> = getLive(lineNumberRange)
            lineLocator.getLocation(range.start, range.endInclusive)
        }

    /**
     * Hands this instance to the owner's callback, which decides how it is removed.
     */
    override fun delete() {
        delete(this)
    }

    override fun createShareCodeLineActionVM(): ShareCodeLineActionVM<TRange, TLine> {
        // The action view model gets a context nested under this one. Its action source is always
        // CreateIssuePanelButton, whatever the share context holds.
        val nestedVmCtx = nestedVmCtx(this)
        return ShareCodeLineActionVM(
            nestedVmCtx,
            client,
            meRef,
            projectComplete.project,
            fileName,
            lineNumberRange,
            lineLocator,
            fileContributors,
            CodeReviewEvents.CopyLinkToLineActionSource.CreateIssuePanelButton,
            context
        )
    }
}
