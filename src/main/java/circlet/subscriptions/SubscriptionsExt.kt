/*
 * Builds, on first use, an extension point that maps each subscription filter type to a factory
 * for its editor view model, and formats event-count labels. registerFactory uses the reified type
 * parameter to get the filter's class. It wraps the typed factory in a
 * SubscriptionFilterVmProvider keyed by that class and registers it. Reading
 * SubscriptionEditorVmEP for the first time creates the point and registers all six factories.
 */
package circlet.subscriptions

import circlet.absences.AbsenceCommonSubscriptionFilterVm
import circlet.applications.ApplicationsSubscriptionFilterVm
import circlet.client.api.SubscriptionFilter
import circlet.client.api.subscriptions.AbsenceCommonSubscriptionFilter
import circlet.client.api.subscriptions.ApplicationsSubscriptionFilter
import circlet.client.api.subscriptions.ChatChannelSubscriptionFilter
import circlet.client.api.subscriptions.ChatMessageReactionSubscriptionFilter
import circlet.client.api.subscriptions.MemberCommonSubscriptionFilter
import circlet.client.api.subscriptions.ProjectCommonSubscriptionFilter
import circlet.m2.extensions.ChannelSubscriptionFilterVm
import circlet.m2.extensions.EmojiReactionFilterVm
import circlet.platform.client.KCircletClient
import circlet.platform.extensions.ExtensionPoint
import circlet.platform.extensions.ExtensionsContainer
import circlet.projects.ProjectCommonSubscriptionFilterVm
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime

/**
 * The lazy delegate means registration runs once, on first read, not at file load.
 */
val SubscriptionEditorVmEP: ExtensionPoint<SubscriptionFilterVmProvider> by lazy {
    ExtensionsContainer.createEP("Subscriptions.Editor.VM") {
        // Unlike the other factories, this one ignores the lifetime and passes only the filter's
        // application. None of the six factories uses the ApiVersionsVm argument.
        registerFactory<ApplicationsSubscriptionFilter> { _, c, _, i -> ApplicationsSubscriptionFilterVm(c, i.application) }
        registerFactory<AbsenceCommonSubscriptionFilter> { lt, c, _, i -> AbsenceCommonSubscriptionFilterVm(lt, c, i) }
        registerFactory<ProjectCommonSubscriptionFilter> { lt, c, _, i -> ProjectCommonSubscriptionFilterVm(lt, c, i) }
        registerFactory<MemberCommonSubscriptionFilter> { lt, c, _, i -> MemberCommonSubscriptionFilterVm(lt, c, i) }
        registerFactory<ChatChannelSubscriptionFilter> { lt, c, _, i -> ChannelSubscriptionFilterVm(lt, c, i) }
        registerFactory<ChatMessageReactionSubscriptionFilter> { lt, c, _, i -> EmojiReactionFilterVm(lt, c, i) }
    }
}

/**
 * The factory must be noinline because it is stored in the provider rather than called here.
 */
inline fun <reified TSubscriptionFilter : SubscriptionFilter> ExtensionPoint<SubscriptionFilterVmProvider>.registerFactory(
    noinline
    factory: (Lifetime, KCircletClient, ApiVersionsVm, TSubscriptionFilter) -> SubscriptionFilterVm
) {
    // The provider is keyed by the filter class, so the factory only ever receives filters of that type
    @Suppress("UNCHECKED_CAST")
    register(SubscriptionFilterVmProvider(TSubscriptionFilter::class, factory as (Lifetime, KCircletClient, ApiVersionsVm, SubscriptionFilter) -> SubscriptionFilterVm))
}

/**
 * For example, 0 gives "no events", 1 gives "1 event" and 5 gives "5 events". A negative count
 * such as -1 falls to the else branch and gives "-1 events".
 */
fun eventsCountText(count: Int) = when (count) {
    0 -> "no events"
    1 -> "1 event"
    else -> "$count events"
}
