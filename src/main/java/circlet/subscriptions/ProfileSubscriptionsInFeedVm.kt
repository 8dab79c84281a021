/*
 * Holds the subscription view models for one private feed. The client comes from the workspace,
 * and both child view models get the same lifetime, executor, alert callback, feature flags and
 * this feed's name, so both act on the same feed.
 */
package circlet.subscriptions

import circlet.builtin.OptionalFeaturesVM
import circlet.client.api.PrivateFeed
import circlet.client.api.TD_MemberProfile
import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.executor.XExecutor

class ProfileSubscriptionsInFeedVm(
    lifetime: Lifetime,
    val me: TD_MemberProfile,
    val executor: XExecutor,
    val showAlert: (Throwable) -> Unit,
    val workspace: Workspace,
    val feed: PrivateFeed,
    val featureFlags: FeatureFlagsVm,
    val optionalFeatures: OptionalFeaturesVM,
    val getEditorVms: suspend () -> Collection<SubscriptionFilterVmProvider>
) : Lifetimed by lifetime {

    val client: KCircletClient = workspace.client

    val personalSubscriptions =
        PersonalSubscriptionsVm(lifetime, me, executor, showAlert, client, feed.name, featureFlags, optionalFeatures)

    /**
     * Custom subscriptions reach the server through a host built from the workspace client and API
     * versions. Their filter editors come from getEditorVms.
     */
    val customSubscriptions =
        SubscriptionsVm(
            lifetime, executor, showAlert,
            PersonalSubscriptionsVmHost(
                workspace.client,
                workspace.apiVersionsVm,
                me, feed.name, featureFlags
            ),
            getEditorVms, featureFlags, optionalFeatures
        )

    /**
     * The name is compared exactly, so only a feed named "Spacebox" reports false.
     */
    val canDelete: Boolean
        get() = feed.name != "Spacebox"
}
