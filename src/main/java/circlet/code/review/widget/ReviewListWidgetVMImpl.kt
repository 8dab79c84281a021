package circlet.code.review.widget

import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import kotlinx.coroutines.coroutineScope
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.derivedLoading
import runtime.reactive.load

/**
 * The reviews the current user is asked to review, for the review list widget: the first page of
 * their reviewer participations, each following its record.
 */
class ReviewListWidgetVMImpl(
    override val lifetime: Lifetime,
    val client: KCircletClient,
) : Lifetimed {
    /**
     * coroutineScope waits for every child coroutine the closure starts before the list counts as
     * loaded.
     */
    private val meReviewerList = load { coroutineScope(ReviewListWidgetVMImplArenaMeReviewerListClosure1x1(this@ReviewListWidgetVMImpl)) }

    val meParticipantList: LoadingProperty<List<MeCodeReviewParticipantRecord>> = derivedLoading {
        // The order follows the loaded page of participations.
        meReviewerList.liveLoaded.data.map { it.property().live }
    }
}
