package circlet.code.review.changes

import circlet.code.DiscussionState
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.discussionState
import circlet.permissions.FeatureFlagsVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.ObservableMutableMap

/**
 * Jumper over the review's suggested edits that are neither accepted nor rejected yet.
 */
class UnresolvedSuggestionsJumperProvider<TChange>(
    lifetime: Lifetime,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    changes: SortedChanges<TChange>,
    featureFlags: FeatureFlagsVm
) : BaseDiscussionsJumperProvider<TChange>(
    lifetime,
    "Unresolved suggestions",
    changes,
    lifetime.discussionsWhere(discussions) { it.isOpenSuggestion },
    featureFlags
) {
    // An open suggestion shows only here, never in the unresolved-discussions jumper, because that
    // jumper excludes isOpenSuggestion.
    override val entityName: String = "suggestion"
}

/** A suggested edit without an answer (a state) yet. */
internal val CodeDiscussionRecord.isOpenSuggestion: Boolean
    get() = discussionState == DiscussionState.OPEN_SUGGESTION
