/*
 * Recomputes the dashboard's review lists from the live participant list, as a suspend function of
 * a scanning cell and the previous result. It keeps open reviews in the dashboard's project, fills
 * the dashboard VM's lists, then marks it loaded.
 */
package circlet.code.mobile

import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewState
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.review.widget.ReviewListWidgetVMImpl
import circlet.platform.client.property
import circlet.platform.client.resolve
import runtime.reactive.XTrackableLifetimed
import runtime.reactive.unsafeGetOrNull

internal class ReviewDashboardWidgetVMAllReviewsClosure(
    private val baseVm: ReviewListWidgetVMImpl,
    private val vm: ReviewDashboardWidgetVM
) : suspend (XTrackableLifetimed, List<MeCodeReviewParticipantRecord>) -> List<MeCodeReviewParticipantRecord> {

    // The previous value is not used; the list is always rebuilt from the live participant list.
    override suspend fun invoke(
        scanningCell: XTrackableLifetimed,
        previous: List<MeCodeReviewParticipantRecord>
    ): List<MeCodeReviewParticipantRecord> {
        with(scanningCell) {
            // Returns an empty list before any VM list is written when the live value is not
            // available yet, so loaded keeps its old value.
            val cur = baseVm.meParticipantList.live.unsafeGetOrNull() ?: return emptyList()
            val myReviewsInOpenProjectReviews = cur.filter { p ->
                p.role != null && p.review.property().live.state == CodeReviewState.Opened && vm.project.id == p.review.resolve().projectId
            }

            vm.reviewsImpl.value = myReviewsInOpenProjectReviews

            // A record is kept only if it has no reviewer state and either theirTurn is not false
            // or the review has turnBased set to false; items are sorted newest first.
            val needingMyAttentionItems = myReviewsInOpenProjectReviews.filterNot { p ->
                // drop items that are not their turn in a turn-based review, or that already have a reviewer state
                (p.theirTurn == false && p.review.resolve().turnBased != false) || p.reviewerState != null
            }.map { p ->
                vm.reviewListItem(scanningCell, p)
            }.sortedByDescending { item -> item.timestamp() }

            // Items where my role is Reviewer become needing-my-review; every other role becomes
            // needing-my-attention.
            val (needingMyReviewReviews, needingMyAttentionReviews) = needingMyAttentionItems.partition { it.meParticipant.role == CodeReviewParticipantRole.Reviewer }
            vm.needingMyReviewReviewsImpl.value = needingMyReviewReviews
            vm.needingMyAttentionReviewsImpl.value = needingMyAttentionReviews

            // Author records come from the full list, so the turn and reviewer-state filter above
            // does not apply to them.
            vm.includesMyChangesImpl.value = cur.filter { it.role == CodeReviewParticipantRole.Author && it.review.property().live.state == CodeReviewState.Opened && vm.project.id == it.review.resolve().projectId }
                    .map { vm.reviewListItem(scanningCell, it) }
                    .sortedByDescending { item ->
                        item.timestamp()
                    }

            vm.loadedImpl.value = true
            return cur
        }
    }
}
