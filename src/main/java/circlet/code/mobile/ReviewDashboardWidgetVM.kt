package circlet.code.mobile

import circlet.client.api.PR_Project
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.review.widget.ReviewListWidgetVMImpl
import circlet.mobile.DashboardWidgetVMBase
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.propertyFetch
import circlet.platform.client.toExtensionRef
import circlet.ui.CircletFontIconTypeface
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import platform.client.ui.FontIcon
import runtime.reactive.MutableProperty
import runtime.reactive.XTrackableLifetimed
import runtime.reactive.cell
import runtime.reactive.mutableProperty

/**
 * The dashboard widget of my open code reviews in [project], from the reviews I take part in: those I
 * am to review, the others that wait for me, and those with my changes. It has loaded once the lists
 * are first made; they are made again whenever my participations or their reviews change.
 */
class ReviewDashboardWidgetVM(
    override val lifetime: Lifetime,
    client: KCircletClient,
    val project: PR_Project
) : DashboardWidgetVMBase(), Lifetimed {
    override val title: String = "Code reviews"

    override val icon: FontIcon = CircletFontIconTypeface.CODE_REVIEW

    /**
     * All four lists start empty, so they stay empty until the cell first runs.
     */
    internal val reviewsImpl: MutableProperty<List<MeCodeReviewParticipantRecord>> = mutableProperty(emptyList())
    internal val needingMyReviewReviewsImpl: MutableProperty<List<ReviewListItem>> = mutableProperty(emptyList())
    internal val needingMyAttentionReviewsImpl: MutableProperty<List<ReviewListItem>> = mutableProperty(emptyList())
    internal val includesMyChangesImpl: MutableProperty<List<ReviewListItem>> = mutableProperty(emptyList())

    private val baseVm = ReviewListWidgetVMImpl(lifetime, client)

    init {
        // Each run gets the result of the previous run, and its own result is kept for the next
        // run; the first run gets an empty list.
        val allReviews = ReviewDashboardWidgetVMAllReviewsClosure(baseVm, this)
        var scanned = emptyList<MeCodeReviewParticipantRecord>()
        cell(scanned) { allReviews(this, scanned).also { scanned = it } }
    }

    /** The row of a review I take part in, following its record and its participants. */
    internal suspend fun reviewListItem(cell: XTrackableLifetimed, participant: MeCodeReviewParticipantRecord): ReviewListItem {
        // The participants record is fetched if it is not at hand. Both it and the review are read
        // live, so the row follows their changes.
        val participants = participant.review.toExtensionRef(CodeReviewParticipants::class).propertyFetch()
        return ReviewListItem(cell.getLive(participant.review.property()), cell.getLive(participants), participant)
    }
}
