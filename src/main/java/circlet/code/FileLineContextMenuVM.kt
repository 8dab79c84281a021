package circlet.code

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.code.metrics.CodeReviewEvents
import circlet.code.review.discussions.CodeLineOverlayType
import circlet.code.review.discussions.LineRangeBase
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.LifetimeSource
import runtime.code.CodeLineMarkers
import runtime.reactive.IVMBase
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.property

/**
 * The menu opened on a line of a file ([lineNumber], its [lineText] and [lineMarkers] as shown in
 * [codeView]): the line stays selected while it is open, and it offers [actions]; sharing the line
 * only when no share panel is open ([canShareCodeLine]), with the file's contributors. [onClose]
 * takes it away.
 */
class FileLineContextMenuVM<TRange : LineRangeBase<TLine>, TLine>(
    parentVM: IVMBase,
    lifetimeSource: LifetimeSource,
    val client: KCircletClient,
    val meRef: Ref<TD_MemberProfile>,
    val project: Ref<PR_Project>,
    val fileName: String,
    val codeView: CodeView,
    val context: CodeReviewEvents.ShareLinkActionContext,
    lineNumberRange: MutableProperty<TRange>,
    rangeToLines: (TRange) -> LinkedHashSet<TLine>,
    showSelectionOnly: MutableProperty<Boolean>,
    val canShareCodeLine: Boolean,
    val lineNumber: TLine,
    val lineLocator: LineLocator<TLine>,
    val lineText: String,
    val lineMarkers: CodeLineMarkers,
    val actions: List<CodeLineContextMenuAction>,
    val fileContributors: LoadingProperty<List<Ref<TD_MemberProfile>>>,
    private val onClose: (FileLineContextMenuVM<TRange, TLine>) -> Unit,
) : FileSelectionVMImpl<TRange, TLine>(parentVM, lifetimeSource, lineNumberRange, rangeToLines, showSelectionOnly) {

    /**
     * The overlay type is fixed at Default and never changes while the menu is open; nothing in
     * this menu sets it.
     */
    override val type: Property<CodeLineOverlayType> = property(CodeLineOverlayType.Default)

    /** The menu stays on the line it was opened on. */
    override val isRangeEditable: Boolean get() = false

    /**
     * Deleting the menu only calls onClose with this menu, so whoever gets that call must take the
     * menu away; the menu does nothing to itself.
     */
    override fun delete() {
        onClose(this)
    }
}
