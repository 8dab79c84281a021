/*
 * When invoked, supplies a flux of loading states for the main review list. It derives a value
 * from the view model's filters and sorting through a closure that carries the batch size.
 */
package circlet.code.review

import circlet.platform.client.loadingFlux
import runtime.reactive.property.map

// Lazily builds the reviews flux from the current filters and sorting.
class ReviewListVMImplSpecialInlinedLazyVMClosure1x1(
    private val impl: ReviewListVMImpl,
    private val batchSize: Int
) : () -> FluxSource<LoadingValue<List<CrMainListItem>, LoadingException>> {

    override fun invoke(): FluxSource<LoadingValue<List<CrMainListItem>, LoadingException>> {
        // Each invocation builds a new derived property and flux, because this object stores
        // nothing but its two constructor values.
        val filtered = impl.map(impl.filters, impl.sorting, ReviewListVMImplReviewsClosure2x1(impl, batchSize))
        return impl.loadingFlux(filtered)
    }
}
