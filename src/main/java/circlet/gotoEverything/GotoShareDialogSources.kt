/*
 * Builds the search sources for a share dialog: profile sources matching any org relation, plus,
 * when the workspace's inbox flag is off, channel search and recent chats from both the local
 * arena and the server. The list is built once, at construction; sources() then binds each
 * provider to one query's matcher and lifetime.
 */
package circlet.gotoEverything

import circlet.batchSource.BatchSourceOverProvider
import circlet.client.api.GoToChannelsQuerySettings
import circlet.client.api.ProfileOrgRelation
import circlet.gotoEverything.providers.gotoProfile.profileSources
import circlet.m2.contacts.gotoEverything.GotoRecentChatsServerSource
import circlet.m2.contacts.gotoEverything.GotoRecentChatsSourceOverArena
import circlet.m2.contacts.sources.searchM2ChannelSource
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.matchers.PatternMatcher

/**
 * preferredLanguage defaults to the workspace value read once, when the object is constructed.
 */
class GotoShareDialogSources(lifetime: Lifetime, workspace: Workspace, val preferredLanguage: String = workspace.preferredLanguage.value) {
    // Chat sources are only offered when the inbox is disabled
    val sources: List<BatchSourceProvider<GotoItem, out Any>> = profileSources(lifetime, workspace, null, preferredLanguage = preferredLanguage, orgRelation = ProfileOrgRelation.ANY) +
        if (workspace.chatVm.contactList.inboxEnabled.value)
            /**
             * inboxEnabled is read only here, so toggling it later does not rebuild this list.
             */
            listOf()
        else {
            listOf(
                searchM2ChannelSource(lifetime, workspace, GoToChannelsQuerySettings(false, false)),
                GotoRecentChatsSourceOverArena(lifetime, workspace, null, null, userStatusBadgeCache = workspace.userStatusBadgeCache),
                GotoRecentChatsServerSource(lifetime, workspace, null, null, inShareContext = true, userStatusBadgeCache = workspace.userStatusBadgeCache)
            )
        }

    /**
     * Each call creates fresh wrappers in the same order as sources, while the underlying
     * providers are shared across queries.
     */
    fun sources(matcher: PatternMatcher, contextLifetime: Lifetime): List<BatchSourceOverProvider<GotoItem, out Any>> {
        return sources.map { BatchSourceOverProvider(it, matcher, contextLifetime) }
    }
}
