/*
 * Describes an edit-review form built on reviewer selection, with an editable title and authors,
 * commits and committers that load asynchronously, optional branch editing, and a suspending
 * submit.
 */
package circlet.code.review.edit

import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewRecord
import circlet.code.api.RevisionsInReview
import circlet.code.review.reviewerSelector.ReviewersFormSelectorVM
import circlet.platform.api.Ref
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty

interface CommonEditReviewFormVM : ReviewersFormSelectorVM {
    val review: Ref<CodeReviewRecord>

    val title: MutableProperty<String>

    val commits: LoadingProperty<List<RevisionsInReview>>

    val committers: LoadingProperty<List<Ref<TD_MemberProfile>>>

    val mergeRequestBranchesVM: EditMergeRequestBranchesVM?

    override val authors: MutableProperty<List<Ref<TD_MemberProfile>>>

    /**
     * Being suspending, submit must be called from a coroutine.
     */
    suspend fun submit()
}
