/*
 * Builds a discussion jumper that visits only discussions holding pending (draft) messages in one
 * code review. The factory loads the review's pending-message arena and derives the set of
 * discussion ids its records point to. It then keeps only those entries of the full discussion map
 * whose id is in that set. The filtered list and the arena's last-loaded state go to the base
 * provider under the "Drafts" label.
 */
package circlet.code.review.changes

import circlet.code.api.CodeReviewPendingMessage
import circlet.code.api.CodeReviewRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.chat.reviewPendingMessageArena
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.Ref
import circlet.platform.client.recordsLive
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingValue
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.derived
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.refComparable

class PendingDiscussionsJumperProvider<TChange>(
    lifetime: Lifetime,
    changes: SortedChanges<TChange>,
    discussionList: Property<RefComparableList<PropagatedCodeDiscussion>>,
    override val ready: Property<LoadingValue<Any>>,
    featureFlags: FeatureFlagsVm
) : BaseDiscussionsJumperProvider<TChange>(lifetime, "Drafts", changes, discussionList, featureFlags) {

    override val entityName = "discussion"

    companion object {
        fun <TChange> create(
            lifetime : Lifetime,
            workspace : Workspace,
            codeReview: Ref<CodeReviewRecord>,
            discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
            changes: SortedChanges<TChange>,
            featureFlags: FeatureFlagsVm
        ): PendingDiscussionsJumperProvider<TChange> {
            val allDiscussions = lifetime.allDiscussions(discussions)

            val pendingArenaAsync = lifetime.reviewPendingMessageArena(workspace.client, codeReview)
            val pendingArena = lifetime.lastLoadedValueOrNull(pendingArenaAsync)
            val records = lifetime.derived { pendingArena.live?.recordsLive<CodeReviewPendingMessage>(lifetime, false) }
            val discussionList = lifetime.derived {
                // While the arena or its records are not loaded yet, the id set is empty, so no
                // discussion passes the filter. Several pending messages in one discussion
                // collapse to one id.
                val discussionIds = records.live?.live?.map { it.codeDiscussionId }?.toSet() ?: emptySet()
                allDiscussions.live.filter { it.discussion.id in discussionIds }.refComparable()
            }
            // Readiness is the arena's last-loaded value, so it tracks the pending-message load
            // and not the derived discussion list.
            return PendingDiscussionsJumperProvider(lifetime, changes, discussionList, pendingArenaAsync.lastLoaded, featureFlags)
        }
    }
}
