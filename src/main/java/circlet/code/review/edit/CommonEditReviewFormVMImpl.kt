/*
 * Builds the view model for a code review edit form: the title, authors, optional reviewers and
 * approval rules, plus branch editing and quality gate data when the review is a merge request.
 * For a merge request, the editable target branch decides which quality gate settings apply. Those
 * settings then drive the protected branch resolver and the server-side matching of current
 * reviewers to approval slots. The matched reviewers prefill the static and code owner approval
 * rules and also feed the optional reviewer list. Properties are initialized in declaration order,
 * so each one may only read properties declared above it.
 */
package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.getIdentifier
import circlet.code.api.ApprovalRule
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantCodeOwnerSlot
import circlet.code.api.CodeReviewParticipantQualityGateSlot
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewRecord
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestRecord
import circlet.code.api.RevisionsInReview
import circlet.code.api.SuggestedReviewers
import circlet.code.api.filterOutPreApproved
import circlet.code.api.getAuthors
import circlet.code.api.getBranchPair
import circlet.code.api.getIdentifier
import circlet.code.api.getMergedRule
import circlet.code.api.getReviewers
import circlet.code.api.group
import circlet.code.api.impl.codeReviewService
import circlet.code.api.impl.codeViewInternalService
import circlet.code.review.RestrictionItemResolverImpl
import circlet.code.review.ReviewVM
import circlet.code.review.reviewerSelector.ApprovalRuleVM
import circlet.code.review.reviewerSelector.ApprovalRuleVMImpl
import circlet.code.review.reviewerSelector.CodeOwnerApprovalRuleVMImpl
import circlet.code.review.reviewerSelector.ParticipantSelectorItem
import circlet.code.review.reviewerSelector.allApprovalRules
import circlet.code.review.reviewerSelector.getApprovalRule
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.resolve
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLogging
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.combineLoading
import runtime.reactive.derived
import runtime.reactive.isLoaded
import runtime.reactive.lastLoadedValueOrDefault
import runtime.reactive.loadedValue
import runtime.reactive.loadingProperty
import runtime.reactive.mapLoading
import runtime.reactive.mapMutable
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map
import runtime.x.XFilteredListState

/**
 * Generic over the review record type. Participants are read reactively through participantsRef,
 * so the reviewer-derived properties recompute whenever the participants change.
 */
abstract class CommonEditReviewFormVMImpl<TReview : CodeReviewRecord>(
    ctx: VMCtx,
    val client: KCircletClient,
    reviewModel: ReviewVM<TReview>,
    private val participantsRef: Ref<CodeReviewParticipants>
) : VMBase(ctx), CommonEditReviewFormVM {
    companion object : KLogging()

    val reviewModel: ReviewVM<TReview> = reviewModel

    /**
     * Null for any review that is not a merge request. Every merge-request-only property below
     * falls back to null or a loaded null through this.
     */
    override val mergeRequestBranchesVM: EditMergeRequestBranchesVMImpl? =
        when (val review = reviewModel.reviewRef.resolve() as? MergeRequestRecord) {
            is MergeRequestRecord -> {
                // A missing head becomes an empty string, while a missing target side of the
                // branch pair stays null. The same targetBranch instance is passed as the editable
                // branch and as the source of the load, so that load follows the user's edits.
                val targetBranch = mutableProperty(review.getBranchPair().targetBranchInfo?.let { BranchInfo(it.head ?: "", it.ref) })
                EditMergeRequestBranchesVMImpl(
                    ctx, client, client.api.codeViewInternalService(), reviewModel.state,
                    property<Ref<PR_Project>>(reviewModel.projectRef),
                    property(review.getBranchPair().repository),
                    targetBranch,
                    mutableProperty(review.getBranchPair().sourceBranchInfo?.let { BranchInfo(it.head ?: "", it.ref) }),
                    load(targetBranch, CommonEditReviewFormVMImplMergeRequestBranchesVMClosure1x2(review, this))
                )
            }
            else -> null
        }

    override val connectionStatusSource: KCircletClient =
        client

    /**
     * Must stay below mergeRequestBranchesVM, because it reads that property's target branch.
     * Without it, NULL_PROPERTY supplies a null branch. Each new target branch switches to a fresh
     * inner property.
     */
    protected val qualityGateSettingsAsync: LoadingProperty<MergeRequestQualityGateSettings?> =
        (mergeRequestBranchesVM?.targetBranch ?: NULL_PROPERTY).flatMap { targetBranch ->
            if (targetBranch == null) {
                // A loaded null, rather than a loading state, lets matching and isLoading finish
                // at once when no target branch is set.
                return@flatMap property<LoadingValue<MergeRequestQualityGateSettings?>>(loadedValue(null))
            }

            // The reviewRef is resolved again here, so a non-merge-request review also yields a
            // loaded null.
            val review = reviewModel.reviewRef.resolve() as? MergeRequestRecord ?: return@flatMap property(loadedValue(null))

            // With the merge request's own target branch its quality gate settings are used as they are,
            // for any other branch they are loaded from the server
            if (review.getBranchPair().targetBranchInfo?.head == targetBranch.head) {
                // Branches are compared by head only. For example, both heads equal to "main"
                // reuse the current settings, even if the refs differ.
                derived(false, CommonEditReviewFormVMImplQualityGateSettingsAsyncClosure1x1(this@CommonEditReviewFormVMImpl))
            } else {
                load(null, CommonEditReviewFormVMImplQualityGateSettingsAsyncClosure1x2(this@CommonEditReviewFormVMImpl, review, targetBranch))
            }
        }.loadingProperty()

    /**
     * Keeps the previous settings while settings for a newly chosen branch load. It is null before
     * the first load completes.
     */
    override val qualityGateSettings: Property<MergeRequestQualityGateSettings?> =
        qualityGateSettingsAsync.lastLoadedValueOrDefault(null)

    /**
     * Rebuilt on every settings change and tied to the view model's lifetime. It is null without a
     * merge request, a repository or settings.
     */
    override val protectedBranchModel: Property<RestrictionItemResolverImpl?> =
        derived {
            val review = reviewModel.reviewRef.resolve() as? MergeRequestRecord ?: return@derived null
            val repository = review.getBranchPair().repository ?: return@derived null
            val permissionSettings = qualityGateSettings.live ?: return@derived null

            RestrictionItemResolverImpl(
                lifetime,
                reviewModel.projectRef.resolve(),
                repository,
                permissionSettings
            )
        }

    override val commitStatusModel = reviewModel.qualityGateCommitStatusListVM

    /**
     * Holds the last loaded job list, or null until the first load.
     */
    override val jobExecutionsModel = reviewModel.qualityGateJobListVM.lastLoadedValueOrDefault(null)

    /**
     * Computed once from the review's project, so this property never changes.
     */
    override val projectIdentifier: Property<ProjectIdentifier.Id> = property(reviewModel.projectRef.getIdentifier())

    override val projectRef = property<Ref<PR_Project>>(reviewModel.projectRef)

    override val suggestedReviewersAsync: LoadingProperty<SuggestedReviewers?> =
        reviewModel.suggestedReviewers

    override val review: Ref<CodeReviewRecord> = reviewModel.reviewRef

    /**
     * Taken once from the review when the form is created. Later changes to the review record do
     * not reset the edited title.
     */
    override val title: MutableProperty<String> = mutableProperty(review.resolve().title)

    override val commits: LoadingProperty<List<RevisionsInReview>> = reviewModel.commits

    /**
     * Reloads whenever the project identifier changes, which in practice means a single load.
     */
    override val committers: LoadingProperty<List<Ref<TD_MemberProfile>>> = load(projectIdentifier) { projectId ->
        client.api.codeReviewService().getReviewCommitters(projectId, review.getIdentifier())
    }

    /**
     * Author users are derived from the participants. Writes to the mutable side go through the
     * mapping closure.
     */
    override val authors = (derived { participantsRef.property().live.getAuthors().map { it.user } }).mapMutable(CommonEditReviewFormVMImplAuthorsClosure2)

    /**
     * Participants are wrapped as already loaded, so the matching waits only on the quality gate
     * settings. It reruns the suspend matching whenever either input changes.
     */
    protected val matchedReviewerItemsAsync: Property<LoadingValue<List<MatchedReviewer>>> =
        mapLoading(
            qualityGateSettingsAsync,
            derived { loadedValue(participantsRef.property().live) }
        ) { _, qualityGateSettings, participants ->
            getMatchedReviewers(participants, qualityGateSettings)
        }

    /**
     * An empty list until the first matching result arrives, and the last result while a new one
     * loads.
     */
    private val matchedReviewers =
        matchedReviewerItemsAsync.lastLoadedValueOrDefault(emptyList())

    val optionalReviewerParticipants: Property<List<CodeReviewParticipant>> =
        matchedReviewers.map(CommonEditReviewFormVMImplOptionalReviewerParticipantsClosure)

    override val optionalReviewers =
        optionalReviewerParticipants.mapMutable(CommonEditReviewFormVMImplOptionalReviewersClosure)

    /**
     * Null until matching has loaded and merged approvals exist. Each approval gets minApprovals
     * slots, numbered from 0. For example, minApprovals 2 gives slots (approvedBy, 0) and
     * (approvedBy, 1), each prefilled with the matched user or null. The cast below relies on the
     * isLoaded check.
     */
    override val staticApprovalRules: Property<List<ApprovalRuleVMImpl>?> = derived {
        if (!matchedReviewerItemsAsync.live.isLoaded) return@derived null
        val requiredApprovals = qualityGateSettings.live?.getMergedRule()?.approvals ?: return@derived null

        val matchedReviewerItems = (matchedReviewerItemsAsync.live as LoadingValue.Loaded<List<MatchedReviewer>>).value

        requiredApprovals.map { approval ->
            val requiredReviewers = (0 until approval.minApprovals).map { index ->
                matchedReviewerItems.find { it.matchingSlot == CodeReviewParticipantQualityGateSlot(approval.approvedBy, index) }?.participant?.user
            }

            ApprovalRuleVMImpl(
                lifetime, client, approval, projectIdentifier.live,
                suggestedReviewersAsync, authors, requiredReviewers
            )
        }
    }

    /**
     * Pre-approved code owner approvals are dropped before grouping, and one rule view model is
     * built per group. The selected reviewer is the first matched item whose code owner slot rule
     * equals the group's rule.
     */
    override val codeOwnerApprovalRules: Property<List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>>?> = derived {
        if (!matchedReviewerItemsAsync.live.isLoaded) return@derived null
        val matchedReviewerItems = (matchedReviewerItemsAsync.live as LoadingValue.Loaded<List<MatchedReviewer>>).value

        val settings = qualityGateSettings.live ?: return@derived null
        val approvals = settings.getMergedRule().codeOwnersApproval

        approvals.filterOutPreApproved().group().map { approvalGroup ->
            val approvalRule = approvalGroup.getApprovalRule()

            val selectedReviewer = matchedReviewerItems.find { (it.matchingSlot as? CodeReviewParticipantCodeOwnerSlot)?.rule?.let(::ApprovalRule) == approvalRule }
                ?.participant?.user

            CodeOwnerApprovalRuleVMImpl(
                lifetime, client, approvalGroup, projectIdentifier.live, suggestedReviewersAsync,
                authors, selectedReviewer
            )
        }
    }

    override val allApprovalRules = allApprovalRules()

    /**
     * Reports loading while any of the review readiness, the settings, the matching or the
     * committers list is still loading.
     */
    override val isLoading = listOf(
        reviewModel.readiness, qualityGateSettingsAsync, matchedReviewerItemsAsync, committers
    ).combineLoading().loadingProperty()


    /**
     * Delegates to the shared helper and passes this form plus closures. The first closure
     * captures the code review service for its queries.
     */
    override fun getOptionalReviewersDropdownListState(lifetime: Lifetime): XFilteredListState<ParticipantSelectorItem> =
        getOptionalReviewersDropdownListState(
            this, client, review, lifetime,
            CommonEditReviewFormVMImplGetOptionalReviewersDropdownListStateClosure(client.api.codeReviewService()),
            CommonEditReviewFormVMImplGetOptionalReviewersDropdownListStateClosure2(this),
            CommonEditReviewFormVMImplGetOptionalReviewersDropdownListStateClosure3(this)
        )

    /**
     * Pairs each current reviewer with the approval slot they fill, or with null when no slot
     * applies.
     */
    private suspend fun getMatchedReviewers(
        participants: CodeReviewParticipants,
        qualityGateSettings: MergeRequestQualityGateSettings?
    ): List<MatchedReviewer> {
        val review = reviewModel.reviewRef.resolve()

        val requiredApprovals = qualityGateSettings?.getMergedRule()?.approvals
        val codeOwnerApprovals = qualityGateSettings?.getMergedRule()?.codeOwnersApproval?.filterOutPreApproved()?.group()
        // Without quality gate rules the reviewers are not matched to any slot
        if (review !is MergeRequestRecord || requiredApprovals == null || codeOwnerApprovals == null) {
            return participants.getReviewers().map { MatchedReviewer(it, null) }
        }

        val reviewers = participants.getReviewers()

        // The rule list sends the required approvals first, then one rule per code owner group.
        // For example, one approval and two groups send three rules. associateBy keeps the last
        // entry per user, and a reviewer missing from the response has no entry in the map.
        val matchingRules = client.api.codeReviewService().getMatchingApprovalRules(
            projectRef.value.getIdentifier(),
            review.getBranchPair().repository,
            requiredApprovals.map { ApprovalRule(it.approvedBy) } + codeOwnerApprovals.map { it.getApprovalRule() },
            reviewers.map { it.user.getIdentifier() }
        ).associateBy { it.user }.mapValues { it.value.matchingRules }

        return matchReviewersToSlots(requiredApprovals, codeOwnerApprovals, reviewers, matchingRules)
    }
}
