/*
 * Supplies the paged list that ReviewListVMImpl maps from its filters and sorting, creating one
 * list for each combination. Each page is loaded by calling listReviewsV2 with the batch that
 * paging asks for. The view model's own project, type and participant take precedence over the
 * matching filter values. Items are keyed by review id.
 */
package circlet.code.review

import circlet.client.api.identifier
import circlet.code.api.CodeReviewListItem
import circlet.code.api.ReviewSorting
import circlet.code.api.impl.codeReviewService
import circlet.code.isReviewTombstone
import circlet.platform.client.XPagedListOnFlux
import circlet.platform.client.resolve
import circlet.platform.client.xTransformedPagedListOnFlux
import libraries.coroutines.extra.Lifetimed

// Builds the paged review list for the current filters and sorting, hiding tombstoned reviews.
internal class ReviewsPagedListFactory(
    private val viewModel: ReviewListVMImpl,
    private val batchSize: Int
) : (Lifetimed, ReviewListFilters, ReviewSorting) -> XPagedListOnFlux<CodeReviewListItem> {
    override fun invoke(lt: Lifetimed, filters: ReviewListFilters, sorting: ReviewSorting): XPagedListOnFlux<CodeReviewListItem> {
        // After each load, the transform removes tombstoned reviews. Because of this, a page can
        // hold fewer than batchSize items.
        return lt.xTransformedPagedListOnFlux(viewModel.client, { it.filterNot { it.review.isReviewTombstone() } }, { it.review.id }, true,
            batchSize) { batch ->
            with(viewModel.client.api.codeReviewService()) {
                // A project fixed on the view model wins. Otherwise the filter's project reference
                // is resolved, and when both are null no project identifier is sent.
                val reviewProject = viewModel.project ?: filters.project?.let { it.resolve() }
                // The arguments are positional, so their order has to stay aligned with the
                // parameters of listReviewsV2.
                listReviewsV2(batch, reviewProject?.identifier, filters.state, filters.text,
                    filters.author?.identifier, filters.createdFrom, filters.createdTo, sorting, filters.reviewer?.identifier,
                    viewModel.type ?: filters.type, filters.repository, viewModel.participant, filters.deployment)
            }
        }
    }
}
