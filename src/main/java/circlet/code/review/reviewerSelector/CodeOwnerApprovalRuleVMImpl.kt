/*
 * Keeps the single reviewer pick for a grouped code-owners approval in one mutable slot. Candidate
 * search goes to the code review service with the rule the approval supplies, and suggestions and
 * absences are handed to shared helpers.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.SuggestedReviewers
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.batch.BatchInfo
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.mutableProperty

class CodeOwnerApprovalRuleVMImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    override val approval: GroupedQualityGateCodeOwnersApproval,
    override val projectIdentifier: ProjectIdentifier,
    allSuggestedReviewers: Property<LoadingValue<SuggestedReviewers?>>,
    override val authors: Property<List<Ref<TD_MemberProfile>>>,
    reviewer: Ref<TD_MemberProfile>? = null
) : ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval> {
    override val connectionStatusSource: KCircletClient = client

    /**
     * There is always exactly one slot whatever the approval holds, seeded with the optional
     * reviewer or null.
     */
    override val slots = listOf(mutableProperty(reviewer))

    override suspend fun setSlot(index: Int, profile: Ref<TD_MemberProfile>?) {
        // Only index 0 exists, so any other index throws.
        slots[index].value = profile
    }

    /**
     * Uses the code-owner mapping of the shared suggestions rather than the general reviewer
     * mapping.
     */
    override val suggestedReviewers = mapSuggestedCodeOwners(allSuggestedReviewers)

    /**
     * Searches with the passed project and the rule built by the approval itself.
     */
    override suspend fun getQualityGateReviewers(
        project: ProjectIdentifier,
        term: String,
        batchInfo: BatchInfo
    ) = client.api.codeReviewService().getQualityGateReviewers(
        project,
        approval.getApprovalRule(),
        term, batchInfo
    )

    override suspend fun getAbsences(items: List<ParticipantSelectorItem>) =
        withAbsences(connectionStatusSource, items)
}
