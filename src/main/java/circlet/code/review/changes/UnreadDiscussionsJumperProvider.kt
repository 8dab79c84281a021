/*
 * Builds a jumper over the review's discussions whose chats are still unread. The factory loads
 * the review, asks the code review service for its unread discussion chats and resolves them into
 * the client arena. A derived list then keeps the discussions whose channel belongs to one of
 * those chats, for as long as that chat reports itself unread. Readiness is taken from the load of
 * the unread chats.
 */
package circlet.code.review.changes

import circlet.client.api.ProjectIdentifier
import circlet.client.api.chat.ChatContactRecord
import circlet.code.api.CodeReviewRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.identifier
import circlet.code.api.impl.codeReviewService
import circlet.permissions.FeatureFlagsVm
import circlet.platform.api.Ref
import circlet.platform.client.property
import circlet.platform.client.resolveOrFetch
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.derived
import runtime.reactive.getOrNull
import runtime.reactive.load
import runtime.reactive.refComparable

/**
 * Jumps between the discussions that have messages the current user has not read: those whose chats
 * the server lists as unread review discussions, for as long as the chats stay unread.
 */
class UnreadDiscussionsJumperProvider<TChange>(
    lifetime: Lifetime,
    changes: SortedChanges<TChange>,
    discussionList: Property<RefComparableList<PropagatedCodeDiscussion>>,
    override val ready: Property<LoadingValue<Any>>,
    featureFlags: FeatureFlagsVm
) : BaseDiscussionsJumperProvider<TChange>(lifetime, "Unread", changes, discussionList, featureFlags) {

    override val entityName = "discussion"

    companion object {
        fun <TChange> create(
            lifetime: Lifetime,
            workspace: Workspace,
            codeReview: Ref<CodeReviewRecord>,
            discussions: ObservableMutableMap<String, PropagatedCodeDiscussion>,
            changes: SortedChanges<TChange>,
            featureFlags: FeatureFlagsVm
        ): UnreadDiscussionsJumperProvider<TChange> {
            val allDiscussions = lifetime.allDiscussions(discussions)
            val unreadChatsAsync: LoadingProperty<List<Ref<ChatContactRecord>>> = lifetime.load {
                val review = codeReview.resolveOrFetch()
                // The project is named by its id and the review by its identifier, both taken from
                // the fetched review record.
                val chats = workspace.client.api.codeReviewService().getUnreadReviewDiscussions(ProjectIdentifier.Id(review.projectId), review.identifier)
                // The chat records are resolved into the arena before the load completes; the
                // derived list below reads each one through property().
                workspace.client.arena.resolveRefsOrFetch(chats)
                chats
            }
            // Until the chats load, getOrNull gives null, so the set is empty and no discussion is
            // listed. For example, unread chats with channel ids a and b keep only discussions on
            // channel a or b. A chat without a channelId adds nothing.
            val discussionList = lifetime.derived {
                // A chat read since the list was loaded drops its discussion.
                val unreadChannelIds = unreadChatsAsync.live.getOrNull().orEmpty()
                    .map { it.property().live }
                    .filter { it.unreadStatus.unread }
                    .mapNotNull { it.channelId }
                    .toSet()
                allDiscussions.live.filter { it.discussion.property().live.channel.id in unreadChannelIds }.refComparable()
            }
            // Readiness follows the unread chats' load, not the derived discussion list.
            return UnreadDiscussionsJumperProvider(lifetime, changes, discussionList, unreadChatsAsync.lastLoaded, featureFlags)
        }
    }
}
