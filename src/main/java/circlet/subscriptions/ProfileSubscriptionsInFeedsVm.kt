/*
 * Loads a member's private feeds and keeps one view model per feed, along with the one currently
 * selected. The feeds cell starts empty and fills from the subscriptions API. Whenever that list
 * changes, vmPerFeed rebuilds and sorts a fresh list of view models. The init block picks the
 * first entry once a non-empty list arrives.
 */
package circlet.subscriptions

import circlet.builtin.OptionalFeaturesVM
import circlet.client.api.PrivateFeed
import circlet.client.api.TD_MemberProfile
import circlet.client.api.identifier
import circlet.client.api.impl.subscriptions
import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.executor.XExecutor
import runtime.reactive.ManualCellImpl
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.repeatableCell
import runtime.reactive.cell

class ProfileSubscriptionsInFeedsVm(
    lifetime: Lifetime,
    val me: TD_MemberProfile,
    val executor: XExecutor,
    val showAlert: (Throwable) -> Unit,
    val workspace: Workspace,
    val getEditorVms: suspend () -> Collection<SubscriptionFilterVmProvider>
) : Lifetimed by lifetime {
    val client: KCircletClient = workspace.client
    val featureFlags: FeatureFlagsVm = workspace.featureFlags
    val optionalFeatures: OptionalFeaturesVM = workspace.optionalFeaturesVM

    /**
     * Holds an empty list until privateFeeds for this member's identifier returns.
     */
    val feeds: ManualCellImpl<List<PrivateFeed>> = repeatableCell<List<PrivateFeed>>(emptyList()) {
        client.api.subscriptions().privateFeeds(me.identifier)
    }
    val current: MutableProperty<ProfileSubscriptionsInFeedVm?> = mutableProperty<ProfileSubscriptionsInFeedVm?>(null)

    val vmPerFeed: Property<List<ProfileSubscriptionsInFeedVm>> =
        cell(emptyList()) { feeds.live
            .map {
                // Every rebuild makes new instances, all bound to the lifetime passed to this
                // class rather than to the rebuild.
                ProfileSubscriptionsInFeedVm(
                    lifetime,
                    me,
                    executor,
                    showAlert,
                    workspace,
                    it,
                    featureFlags,
                    optionalFeatures,
                    getEditorVms
                )
            }
            .sortedWith(
                ProfileSubscriptionsInFeedsVmVmPerFeedInvokeSuspendInlinedThenByClosure1x1<ProfileSubscriptionsInFeedVm>(
                    ProfileSubscriptionsInFeedsVmVmPerFeedInvokeSuspendInlinedCompareByClosure1x1<ProfileSubscriptionsInFeedVm>()
                )
            )
        }

    init {
        // Select the first feed once the list becomes available
        vmPerFeed.forEach(lifetime) {
            // Only an empty selection is filled, so an existing choice survives later list
            // changes. An empty list leaves current null.
            if (current.value == null && it.any()) {
                current.value = it.first()
            }
        }
    }
}
