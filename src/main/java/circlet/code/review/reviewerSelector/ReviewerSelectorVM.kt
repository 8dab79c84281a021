/*
 * Defines the contract for a view model that picks reviewers for a project. It exposes reactive
 * state (suggested and optional reviewers, approval rules, authors) and default methods built on
 * top of it. addOptionalReviewer asks getMatchingRuleModel for a rule with a free slot and fills
 * that slot; with no such rule, it falls back to addReviewer. toReviewerSelectorItems collects
 * everyone already placed before delegating to a six-argument overload.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.PR_Project
import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.PossibleReviewer
import circlet.code.api.QualityGateApproval
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref
import circlet.platform.client.ConnectionStatusSource
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.matchers.PatternMatcher
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.x.XFilteredListState

interface ReviewerSelectorVM : Lifetimed {
    // state
    val connectionStatusSource: ConnectionStatusSource

    val projectIdentifier: Property<ProjectIdentifier?>
    
    val projectRef: Property<Ref<PR_Project>?>

    val suggestedReviewersAsync: Property<LoadingValue<SuggestedReviewers?>>
    
    val optionalReviewers: Property<List<Ref<TD_MemberProfile>>>
    
    val staticApprovalRules: Property<List<ApprovalRuleVM<QualityGateApproval>>?>

    val codeOwnerApprovalRules : Property<List<ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>>?>

    val allApprovalRules: Property<List<ApprovalRuleVM<*>>?>

    val authors: Property<List<Ref<TD_MemberProfile>>>

    suspend fun addReviewer(profile: Ref<TD_MemberProfile>)
    
    suspend fun removeReviewer(profile: Ref<TD_MemberProfile>)

    fun getOptionalReviewersDropdownListState(lifetime: Lifetime): XFilteredListState<ParticipantSelectorItem>

    suspend fun addOptionalReviewer(item: ParticipantSelectorItem) {
        val ruleModel = getMatchingRuleModel(item)
        if (ruleModel != null) {
            // The index is never -1 here, since getMatchingRuleModel only returns rules with at
            // least one null slot. Code-owner rules must be wholly empty, and static rules need at
            // least one free slot.
            val index = ruleModel.slots.indexOfFirst { it.value == null }
            ruleModel.setSlot(index, item.profile)
        }
        else {
            // With no matching rule, for example an item with null or empty patterns and rules,
            // the profile is added as a plain reviewer.
            addReviewer(item.profile)
        }
    }

    fun getMatchingRuleModel(item: ParticipantSelectorItem): ApprovalRuleVM<*>? {
        val patterns = item.matchingCodeOwnerPatterns
        // Code-owner patterns take precedence, so an item that carries both patterns and static
        // rules is only checked against code-owner rules.
        if (patterns != null && patterns.isNotEmpty()) {
            // If the rule list is still null, the method returns null, and the caller then adds
            // the profile as a plain reviewer.
            val codeOwnerApprovalRules = codeOwnerApprovalRules.value ?: return null
            return codeOwnerApprovalRules.find { rule ->
                val isEmpty = rule.slots.all { it.value == null }
                // A rule matches when all of its patterns are among the item's patterns, so the item
                // may match more patterns than the rule.
                isEmpty && rule.approval.patterns.all { pattern -> pattern in patterns }
            }
        }
        else {
            val matchingApprovalRules = item.matchingApprovalRules
            if (matchingApprovalRules != null && matchingApprovalRules.isNotEmpty()) {
                val staticApprovalRules = staticApprovalRules.value ?: return null
                return staticApprovalRules.find { ruleVM ->
                    val isEmpty = ruleVM.slots.any { it.value == null }
                    // The rule's approvedBy entries, taken as a set, must equal one of the item's
                    // matching rules, so their order and duplicates are ignored.
                    isEmpty && ruleVM.approval.approvedBy.toSet() in matchingApprovalRules
                }
            }
            return null
        }
    }

    suspend fun removeOptionalReviewer(profile: Ref<TD_MemberProfile>) {
        removeReviewer(profile)
    }

    suspend fun toReviewerSelectorItems(
        items: List<PossibleReviewer>,
        matcher: PatternMatcher,
        hasRequiredReviewersSection: Boolean = false,
        absenceProvider: suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem>
    ): List<ParticipantSelectorItem> {
        // Every profile already placed in any rule slot counts, and null rules give an empty list.
        // Joining this list with the optional reviewers by plus keeps any duplicates.
        val required = allApprovalRules.value?.flatMap { it.slots.mapNotNull { it.value } }.orEmpty()
        return toReviewerSelectorItems(
            items,
            matcher,
            absenceProvider,
            suggestedReviewersAsync,
            required + optionalReviewers.value,
            hasRequiredReviewersSection
        )
    }
}
