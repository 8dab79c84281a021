package circlet.code.review.changes

import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.getResolvedOrNull
import circlet.permissions.FeatureFlagsVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.ObservableMutableMap

/**
 * Jumper over the review's open discussions: those that can be resolved and are not. Suggested edits
 * still waiting for an answer are left to their own jumper; a deleted suggestion is a plain discussion.
 */
class UnresolvedDiscussionsJumperProvider<TChange>(
    lifetime: Lifetime,
    discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    changes: SortedChanges<TChange>,
    featureFlags: FeatureFlagsVm
) : BaseDiscussionsJumperProvider<TChange>(
    lifetime,
    "Unresolved discussions",
    changes,
    lifetime.discussionsWhere(discussions) { it.getResolvedOrNull() == false && !it.isOpenSuggestion },
    featureFlags
) {
    // Discussions that cannot be resolved, where getResolvedOrNull is null, never appear here, and
    // open suggestions go to the suggestions jumper.
    override val entityName: String = "discussion"
}
