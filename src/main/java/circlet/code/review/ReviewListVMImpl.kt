/*
 * Keeps the state behind a code review list: the filters, the sorting, the quick-filter counts, a
 * check for whether any review exists, and the paged reviews themselves. Filters start from
 * initialFilters, or from an Opened-state default when none are given. Each change to the filters
 * is passed to onFiltersChanged for as long as the lifetime lasts. The active quick filter is
 * derived from the filters. The reviews list is built lazily and mapped from filters and sorting
 * through ReviewsPagedListFactory, so a change to either one produces a new paged list.
 */
package circlet.code.review

import circlet.client.api.PR_Project
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectReposRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.identifier
import circlet.code.api.CodeReviewListItem
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.ReviewSorting
import circlet.code.api.ReviewType
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.XPagedListOnFlux
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.batch.BatchInfo
import runtime.markAsLazy
import runtime.reactive.LifetimedLoadingProperty
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.load
import runtime.reactive.property.map
import runtime.reactive.mutableProperty

class ReviewListVMImpl(
    override val lifetime: Lifetime,
    val project: PR_Project?,
    val repositories: Ref<ProjectReposRecord>? = null,
    val type: ReviewType? = null,
    initialFilters: ReviewListFilters? = null,
    internal val client: KCircletClient,
    private val meLive: Property<TD_MemberProfile?>,
    onFiltersChanged: ((ReviewListFilters) -> Unit)? = null,
    internal val participant: ProfileIdentifier? = null,
    batchSize: Int = 50
) : Lifetimed, ReviewListCounters {
    /**
     * When initialFilters is null, the list opens on opened reviews only, and that default counts
     * as the starting filter state.
     */
    val filters: MutableProperty<ReviewListFilters> = (initialFilters ?: ReviewListFilters(state = CodeReviewStateFilter.Opened))
        .mutableProperty()
        .also { it.changes.forEach(lifetime) { onFiltersChanged?.invoke(it) } }
    /**
     * Null when the filters match no quick filter exactly, for example after free text is added on
     * top of OPEN.
     */
    val activeQuickFilter: Property<ReviewListQuickFilter?> = derived { getQuickFilter(filters.live) }
    val sorting: MutableProperty<ReviewSorting> = ReviewSorting.CreatedAtDesc.mutableProperty()

    override val reviewCounts: Property<Map<ReviewListQuickFilter, Int>> =
        reviewCounts(client, project?.identifier, listOf(
            ReviewListQuickFilter.OPEN,
            ReviewListQuickFilter.AUTHORED_BY_ME,
            ReviewListQuickFilter.NEEDS_MY_ATTENTION,
            ReviewListQuickFilter.NEEDS_MY_REVIEW
        ))

    /**
     * Asks for a one-item batch with only the project set, so the answer ignores the current
     * filters.
     */
    val hasReviews: LifetimedLoadingProperty<Boolean> = load {
        val reviews = client.api.codeReviewService().listReviewsV2(BatchInfo("", 1), project?.identifier, null)
        reviews.data.isNotEmpty()
    }

    /**
     * Built on first access only, and the same instance is reused afterwards.
     */
    val reviews: Property<XPagedListOnFlux<CodeReviewListItem>> by
    lazy { { map(filters, sorting, ReviewsPagedListFactory(this, batchSize)) }.markAsLazy() }

    /**
     * Builds each quick filter's full filter set for the current user and returns the first one
     * that equals the filters exactly. If filters equal OPEN.toFilters(me), the result is OPEN.
     */
    private fun getQuickFilter(filters: ReviewListFilters) = ReviewListQuickFilter.values()
        .firstOrNull { filters == it.toFilters(meLive.value) }
}
