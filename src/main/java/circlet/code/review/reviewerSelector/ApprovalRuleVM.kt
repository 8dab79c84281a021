/*
 * Turns quality-gate approval rules into reviewer-selection data: a code-owner approval becomes an
 * ApprovalRule, and each rule's view model yields a searchable candidate list and its own
 * suggested reviewers. The extension on ApprovalRuleVM snapshots the rule's authors, filled slots
 * and loaded suggestions, then delegates to the general list builder. That builder wraps a paged
 * server search and converts each batch into selector items. The two mapping functions narrow the
 * shared SuggestedReviewers to the entry that matches this rule.
 */
package circlet.code.review.reviewerSelector

import circlet.client.api.ProjectIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.code.api.ApprovalRule
import circlet.code.api.GroupedQualityGateCodeOwnersApproval
import circlet.code.api.QualityGateApproval
import circlet.code.api.QualityGateCodeOwner
import circlet.code.api.SuggestedReviewers
import circlet.platform.api.Ref
import circlet.platform.client.ConnectionStatusSource
import circlet.platform.client.resolve
import circlet.platform.client.xFilteredListStateOnFluxBatch
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.mapLoading
import runtime.reactive.unsafeGetOrNull
import runtime.x.XFilteredListState
import runtime.x.transform

internal fun GroupedQualityGateCodeOwnersApproval.getApprovalRule(): ApprovalRule {
    // Users contribute their username, and roles and teams contribute "@" plus their id.
    val logins = owners.mapNotNull { owner ->
        when (owner) {
            is QualityGateCodeOwner.User -> {
                val member = owner.profile.resolve()
                member.username
            }
            is QualityGateCodeOwner.Role -> {
                "@" + owner.id
            }
            is QualityGateCodeOwner.Team -> {
                "@" + owner.team.id
            }
            is QualityGateCodeOwner.Unknown -> {
                // Unknown owners yield null, which mapNotNull drops, so they add no entry to the
                // rule.
                null
            }
        }
    }
    // Each login gets a "+:" prefix; for example, user alice and team t1 give ["+:alice",
    // "+:@t1"].
    return ApprovalRule(logins.map { "+:$it" })
}

/**
 * Список участников, которых можно выбрать ревьюерами для правила
 */
internal fun ApprovalRuleVM<*>.reviewerSelectorListState(
    lifetime: Lifetime
): XFilteredListState<ParticipantSelectorItem> {
    // Values are read once here, so later changes to authors, slots or suggestions do not reach
    // this list. Filled slots become excluded reviewers and empty slots are skipped. Suggestions
    // that are still loading count as an empty list.
    return reviewerSelectorListState(
        lifetime,
        connectionStatusSource,
        authors.value,
        slots.mapNotNull { it.value },
        suggestedReviewers.value.unsafeGetOrNull().orEmpty(),
        getBatch = { term, option -> getQualityGateReviewers(projectIdentifier, term, option) },
        getAbsences = { getAbsences(it) }
    )
}

internal fun reviewerSelectorListState(
    lifetime: Lifetime,
    connectionStatusSource: ConnectionStatusSource,
    authors: List<Ref<TD_MemberProfile>>,
    excludedReviewers: List<Ref<TD_MemberProfile>>,
    suggestedReviewers: List<Ref<TD_MemberProfile>>,
    getBatch: suspend (String, BatchInfo) -> Batch<Ref<TD_MemberProfile>>,
    getAbsences: suspend (List<ParticipantSelectorItem>) -> List<ParticipantSelectorItem>,
): XFilteredListState<ParticipantSelectorItem> {
    // This is null when there are zero or several authors, so only a lone author can ever be
    // excluded.
    val singleAuthors = authors.singleOrNull()
    // Entries are keyed by profile id, and the search callback receives only the matcher's text
    // plus paging info.
    return xFilteredListStateOnFluxBatch(
        lifetime = lifetime,
        connectionStatusSource = connectionStatusSource,
        keyFn = { it.id },
        getBatch = { matcher, batchInfo -> getBatch(matcher.text, batchInfo) }
    ).transform { batch, pattern ->
        toReviewerSelectorItems(
            pattern, batch, suggestedReviewers,
            // единственного автора исключаем, только если найдено больше одного участника
            excludedReviewers + listOfNotNull(singleAuthors.takeIf { batch.size > 1 }),
            MemberProfileDetailsItem::reviewerSuggestionItem,
            ::ReviewerSelectorItem,
            MemberProfileDetailsItem::legacyReviewerSuggestionItem,
            getAbsences,
        )
    }
}


/**
 * @return профили, предложенные для правила с тем же набором approvedBy,
 * иначе пустой список
 */
internal fun ApprovalRuleVM<QualityGateApproval>.mapSuggestedReviewers(
    allSuggestedReviewers: Property<LoadingValue<SuggestedReviewers?>>
): Property<LoadingValue<List<Ref<TD_MemberProfile>>>> {
    // Rules match by set equality, so order and repeats are ignored: approvedBy [a, b] matches [b,
    // a, a]. The first matching suggestion wins.
    return mapLoading(allSuggestedReviewers) { allReviewers ->
        allReviewers
            ?.ruleSuggestions?.firstOrNull { it.approvedBy.toSet() == approval.approvedBy.toSet() }
            ?.profiles
            .orEmpty()
    }
}

/**
 * @return профили, предложенные для первого паттерна из правила,
 * иначе пустой список
 */
internal fun ApprovalRuleVM<GroupedQualityGateCodeOwnersApproval>.mapSuggestedCodeOwners(
    allSuggestedReviewers: Property<LoadingValue<SuggestedReviewers?>>
): Property<LoadingValue<List<Ref<TD_MemberProfile>>>> {
    // This takes the first suggestion whose pattern is any one of the rule's patterns, not only
    // the rule's first pattern.
    return mapLoading(allSuggestedReviewers) { allReviewers ->
        allReviewers
            ?.codeOwnerSuggestions?.firstOrNull { it.pattern in approval.patterns }
            ?.profiles
            .orEmpty()
    }
}

/**
 * One approval rule of a quality gate ([approval]), with a slot per reviewer it needs.
 */
interface ApprovalRuleVM<T> : Lifetimed {
    val connectionStatusSource: ConnectionStatusSource
    val approval: T
    val projectIdentifier: ProjectIdentifier
    val authors: Property<List<Ref<TD_MemberProfile>>>
    /**
     * There is one entry per required reviewer, and null marks an empty slot.
     */
    val slots: List<Property<Ref<TD_MemberProfile>?>>
    val suggestedReviewers: Property<LoadingValue<List<Ref<TD_MemberProfile>>>>

    /**
     * The index refers to a position in slots, and passing null empties that slot.
     */
    suspend fun setSlot(index: Int, profile: Ref<TD_MemberProfile>?)

    /**
     * This is the paged search that backs the selector, called with this rule's projectIdentifier.
     */
    suspend fun getQualityGateReviewers(project: ProjectIdentifier, term: String, batchInfo: BatchInfo): Batch<Ref<TD_MemberProfile>>

    /**
     * This is passed unchanged to the selector to enrich the built items.
     */
    suspend fun getAbsences(items: List<ParticipantSelectorItem>): List<ParticipantSelectorItem>
}
