/*
 * Builds the recent-chats source for the "channels" section of goto-everything search. If the
 * search context has no builder for that section, no providers are returned. Otherwise the result
 * is a single GotoRecentChatsSourceOverArena that leaves out personal chats and only covers
 * shared, conversation, public feed and named private channel types. It also uses the workspace's
 * profile action texts and its user status badge cache.
 */
package circlet.gotoEverything

import circlet.advancedSearch.SearchContext
import circlet.client.api.ChannelTypeConversation
import circlet.client.api.ChannelTypeNamedPrivate
import circlet.client.api.ChannelTypePublicFeed
import circlet.client.api.ChannelTypeShared
import circlet.gotoEverything.providers.gotoProfile.getProfilePrimarySecondaryActionText
import circlet.m2.contacts.gotoEverything.GotoRecentChatsSourceOverArena
import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SortableItem

internal object GotoSourcesClosure8 : (SearchContext, Lifetime, Telemetry?) -> List<BatchSourceProvider<SortableItem, *>> {
    override fun invoke(context: SearchContext,
                        lt: Lifetime,
                        telemetry: Telemetry?): List<BatchSourceProvider<SortableItem, *>> {
        // A null section builder means the context has no channels section, so the empty list is
        // returned before any source is built.
        val channelsSection = context.sectionBuilder("channels") ?: return emptyList()
        // The two profile action labels are destructured here so they can be passed to the source
        // as its primary and secondary action texts.
        val (primaryAction, secondaryAction) = getProfilePrimarySecondaryActionText(context.workspace)
        // The sixth constructor parameter keeps its default value
        return listOfNotNull(GotoRecentChatsSourceOverArena(lt, context.workspace, primaryAction,
                                                            secondaryAction,
                                                            channelsSection,
                                                            includePersonal = false,
                                                            userStatusBadgeCache = context.workspace.userStatusBadgeCache,
                                                            channelTypes = setOf(ChannelTypeShared().prefix(), ChannelTypeConversation().prefix(),
                                                                                 ChannelTypePublicFeed().prefix(), ChannelTypeNamedPrivate().prefix())))
    }
}
