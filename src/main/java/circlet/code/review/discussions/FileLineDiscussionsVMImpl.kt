/*
 * Builds what one line shows of its discussions and selections from two list properties handed in
 * by the caller. Each property is computed once at construction, in declaration order, and the
 * later ones read the earlier ones, so intersectingDiscussions must be declared before anything
 * that uses it.
 */
package circlet.code.review.discussions

import circlet.client.api.TD_MemberProfile
import circlet.code.DiscussionState
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.derived
import runtime.reactive.refComparable

/**
 * What a line of a file shows of the discussions and selections on it: those that cover it
 * ([discussions], [selections]), those that end on it, how they are drawn, the discussions' state
 * and their messages.
 */
class FileLineDiscussionsVMImpl<TRange : LineRangeBase<TLine>, TLine>(
    override val lifetime: Lifetime,
    client: KCircletClient,
    meRef: Ref<TD_MemberProfile>,
    discussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>>,
    selections: Property<RefComparableList<FileSelectionVM<TRange, TLine>>>,
    override val lineNumber: TLine,
) : FileLineDiscussionsVM<TRange, TLine>, Lifetimed {
    override val intersectingDiscussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>> = intersectingDiscussions(discussions)

    /**
     * The selections are passed on unchanged as the ones covering this line.
     */
    override val intersectingSelections: Property<RefComparableList<FileSelectionVM<TRange, TLine>>?> = selections

    /**
     * Reads intersectingDiscussions, which must be initialized above; otherwise it would still be
     * null here.
     */
    override val endLineDiscussions: Property<RefComparableList<FileLineDiscussionVM<TRange, TLine>>?> =
        endLineDiscussions(intersectingDiscussions, lineNumber)

    override val endLineSelections: Property<RefComparableList<FileSelectionVM<TRange, TLine>>?> =
        endLineSelections(selections, lineNumber)

    override val highlightedRanges: Property<RefComparableList<DiscussionLineRange<TRange, TLine>>> =
        highlightedRanges(intersectingDiscussions, intersectingSelections)

    /**
     * Re-derived whenever selections changes, keeping only the draft view models among them.
     */
    private val drafts: Property<RefComparableList<FileDiscussionDraftVM<TRange, TLine>>> =
        derived { refComparable(selections.live.filterIsInstance<FileDiscussionDraftVM<TRange, TLine>>()) }

    /**
     * Takes the drafts as well as the discussions, so an open draft on the line can change the
     * state shown.
     */
    override val discussionState: Property<DiscussionState?> = discussionState(intersectingDiscussions, drafts)

    override val messageCounter: Property<Int> = discussionLineMessageCounter(intersectingDiscussions, client, meRef)
}
