/*
 * Suspending transform that hands a list of participant selector items to withAbsences, together
 * with the view model's workspace client, and returns its result.
 */
package circlet.code.review.reviewerSelector

internal class CreateMergeRequestReviewersFormSelectorVMImplGetOptionalReviewersDropdownListStateClosure3x1(val vm: CreateMergeRequestReviewersFormSelectorVMImpl) :
    suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem> {
    override suspend operator fun invoke(items: List<ParticipantSelectorItem>): List<ParticipantSelectorItem> =
        withAbsences(vm.workspace.client, items)
}
