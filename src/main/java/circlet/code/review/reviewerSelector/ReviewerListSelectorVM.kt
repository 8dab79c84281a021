/*
 * Builds the entry lists for a reviewer picker. The PossibleReviewer overload of
 * toReviewerSelectorItems first turns the loaded suggestions into PossibleReviewer values, then
 * hands off to the generic overload. That overload calls concatReviewers to put matching suggested
 * entries ahead of the other candidates, then drops excluded profiles, applies the absence
 * provider and removes duplicate type and profile pairs. It also clears section headers when only
 * one type remains. withAbsences matches the absence provider's shape and attaches an absence ref
 * to each item, while the ReviewerSelectorVM extensions combine approval rule properties and
 * filter the author out of the optional dropdown.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.ProfileAbsencesRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.fullname
import circlet.code.api.ApprovalRule
import circlet.code.api.PossibleReviewer
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.resolveRefsOrFetch
import libraries.coroutines.extra.Lifetime
import runtime.matchers.PatternMatcher
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.property.map
import runtime.reactive.unsafeGetOrNull
import runtime.x.XFilteredListState
import runtime.x.transform

/**
 * The result depends on both staticApprovalRules and codeOwnerApprovalRules, and the passed
 * closure decides how the two are combined.
 */
fun ReviewerSelectorVM.allApprovalRules(): Property<List<ApprovalRuleVM<*>>> =
    map(staticApprovalRules, codeOwnerApprovalRules, ReviewerListSelectorVMAllApprovalRulesClosure)

fun ReviewerSelectorVM.getFilteredOptionalReviewersDropdownListState(lifetime: Lifetime): XFilteredListState<ParticipantSelectorItem> =
    getOptionalReviewersDropdownListState(lifetime).transform { rawItems, _ ->
        val author = authors.value.singleOrNull() ?: return@transform rawItems
        rawItems.filter { it.profile != author }
    }

suspend fun toReviewerSelectorItems(
    items: List<PossibleReviewer>,
    matcher: PatternMatcher,
    absenceProvider: suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem>,
    suggestedReviewersAsync: Property<LoadingValue<SuggestedReviewers?>>,
    excludedReviewers: List<Ref<TD_MemberProfile>>,
    hasRequiredReviewersSection: Boolean = false,
): List<ParticipantSelectorItem> {
    // If unsafeGetOrNull gives null, or allSuggestions is null, no suggested entries are built and
    // only the plain candidates are passed on.
    val suggestedReviewers = suggestedReviewersAsync.value.unsafeGetOrNull()
    val ruleApprovers = suggestedReviewers?.allSuggestions
    val suggestedReviewersPossibleReviewers = if (suggestedReviewers == null || ruleApprovers == null) {
        emptyList()
    } else {
        // Each suggested profile gets one ApprovalRule per rule suggestion that lists it. For
        // example, a profile named in two rule suggestions carries two ApprovalRule entries. Its
        // patterns stay null when codeOwnerSuggestions is null.
        ruleApprovers.map { profile ->
            val relatedRuleSuggestionApprovedBy = suggestedReviewers.ruleSuggestions.orEmpty()
                .filter { profile in it.profiles }
                .map { suggestion ->
                    ApprovalRule(suggestion.approvedBy)
                }
            val patterns = suggestedReviewers.codeOwnerSuggestions
                ?.filter { profile in it.profiles }
                ?.map { it.pattern }
            PossibleReviewer(profile, relatedRuleSuggestionApprovedBy, patterns)
        }
    }
    // The three closures fill the profile, approval rule and code owner pattern extractor
    // parameters of the generic overload, in that order.
    return toReviewerSelectorItems(
        matcher,
        items,
        suggestedReviewersPossibleReviewers,
        excludedReviewers,
        ReviewerListSelectorVMToReviewerSelectorItemsClosure3,
        ReviewerListSelectorVMToReviewerSelectorItemsClosure4,
        ReviewerListSelectorVMToReviewerSelectorItemsClosure5,
        absenceProvider,
        hasRequiredReviewersSection,
    )
}

suspend fun <T> toReviewerSelectorItems(
    matcher: PatternMatcher,
    items: List<T>,
    suggestedReviewers: List<T>,
    excludedReviewers: List<Ref<TD_MemberProfile>>,
    mapFn: (element: T) -> Ref<TD_MemberProfile>,
    approvalRulesFn: (element: T) -> List<Set<String>>,
    codeOwnerPatternsFn: (element: T) -> Set<String>,
    absenceProvider: suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem>,
    hasRequiredReviewersSection: Boolean = false,
): List<ParticipantSelectorItem> {
    // Excluded reviewers are compared by ref id, not by Ref object equality.
    val excludedReviewerIds = excludedReviewers.map { it.id }.toSet()
    // Exclusion runs before the absence provider, so absences are only looked up for remaining
    // entries. distinctBy keeps the first entry of each type and profile pair, so earlier entries
    // from concatReviewers win.
    val sections = concatReviewers(
        suggestedReviewers,
        matcher,
        mapFn,
        approvalRulesFn,
        codeOwnerPatternsFn,
        items,
        hasRequiredReviewersSection,
    )
        .filterNot { excludedReviewerIds.contains(it.profile.id) }
        .let { absenceProvider(it) }
        .distinctBy { it.type to it.profile }
        .let { items ->
            val types = items.map { it.type }.toSet()
            // Section headers only make sense when more than one type is present
            if (types.size > 1) {
                items
            } else {
                // If, for example, every entry has the same type, each copy loses its section and
                // no header is shown.
                items.map { it.copy(section = null) }
            }
        }
    return sections
}

private fun <T> concatReviewers(
    suggestedReviewersRefActors: List<T>,
    matcher: PatternMatcher,
    extractRef: (element: T) -> Ref<TD_MemberProfile>,
    extractApprovalRules: (element: T) -> List<Set<String>>,
    extractCodeOwnerPatterns: (element: T) -> Set<String>,
    items: List<T>,
    hasRequiredReviewersSection: Boolean = false,
): List<ParticipantSelectorItem> {
    // These ids let non-required candidates that are already suggested be skipped below.
    val suggestedRefs: List<String?> = suggestedReviewersRefActors.map { extractRef(it).id }
    val suggestedProfiles = suggestedReviewersRefActors
        .filter { element ->
            val profile = extractRef(element).resolve()
            // Only suggested entries are filtered by the matcher here. Sections are set only when
            // the matcher is empty, so search results carry no headers.
            matcher.match(profile.fullname(null))
        }
        .map { element ->
            ParticipantSelectorItem(
                profile = extractRef(element),
                section = ParticipantSelectorSection.SUGGESTED_REVIEWER.takeIf { matcher.isEmpty() },
                absence = null,
                approvalRules = extractApprovalRules(element),
                patterns = extractCodeOwnerPatterns(element),
            )
        }
    val exceptSuggestions = items.mapNotNull { element ->
        val approvalRules = extractApprovalRules(element)
        val codeOwnerPatterns = extractCodeOwnerPatterns(element)
        // Because && binds tighter than ||, a candidate is OTHERS when it has no rules and no
        // patterns, or whenever hasRequiredReviewersSection is false.
        val section = if (approvalRules.isEmpty() && codeOwnerPatterns.isEmpty() || !hasRequiredReviewersSection) {
            ParticipantSelectorSection.OTHERS
        } else {
            ParticipantSelectorSection.REQUIRED_REVIEWERS
        }

        // Non-required reviewers already listed among suggestions are skipped
        if (section == ParticipantSelectorSection.REQUIRED_REVIEWERS || extractRef(element).id !in suggestedRefs) {
            // A required reviewer is kept even when it is also suggested, so the same profile can
            // appear in both sections.
            ParticipantSelectorItem(
                profile = extractRef(element),
                section = section.takeIf { matcher.isEmpty() },
                absence = null,
                approvalRules = approvalRules,
                patterns = codeOwnerPatterns,
            )
        } else {
            null
        }
    }
    // Suggested entries always come first, which the later distinctBy relies on.
    return suggestedProfiles + exceptSuggestions
}

suspend fun withAbsences(client: KCircletClient, items: List<ParticipantSelectorItem>): List<ParticipantSelectorItem> {
    // Each item is copied with its absence set to the profile's ProfileAbsencesRecord extension
    // ref. The copies are built inside resolveRefsOrFetch on the client's arena.
    return client.arena.resolveRefsOrFetch {
        items.map { it.copy(absence = extensionRef(it.profile, ProfileAbsencesRecord::class)) }
    }
}
