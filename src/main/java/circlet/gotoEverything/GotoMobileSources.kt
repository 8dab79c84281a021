/*
 * Assembles the search source providers for the mobile go-to view: profile sources always, plus
 * channel search and recent chats only when the inbox flag is off. The list is built once at
 * construction, and sources(matcher, contextLifetime) wraps each provider for a given pattern and
 * lifetime.
 */
package circlet.gotoEverything

import circlet.batchSource.BatchSourceOverProvider
import circlet.client.api.GoToChannelsQuerySettings
import circlet.client.api.ProfileOrgRelation
import circlet.gotoEverything.providers.gotoProfile.profileSources
import circlet.m2.contacts.gotoEverything.GotoRecentChatsSourceOverArena
import circlet.m2.contacts.sources.searchM2ChannelSource
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.matchers.PatternMatcher

class GotoMobileSources(
    lifetime: Lifetime,
    workspace: Workspace,
) {
    /**
     * The inbox flag is read once here, so later changes to it do not rebuild this list.
     */
    val sources: List<BatchSourceProvider<GotoItem, out Comparable<*>>> = run {
        profileSources(
            lifetime,
            workspace,
            null,
            orgRelation = ProfileOrgRelation.ANY
        ) + if (workspace.chatVm.contactList.inboxEnabled.value) {
            emptyList()
        } else {
            listOf(
                searchM2ChannelSource(
                    lifetime = lifetime,
                    workspace = workspace,
                    settings = GoToChannelsQuerySettings(false),
                ),
                GotoRecentChatsSourceOverArena(
                    lifetime,
                    workspace,
                    null,
                    null,
                    showSectionHeader = false,
                    userStatusBadgeCache = workspace.userStatusBadgeCache,
                ),
            )
        }
    }

    /**
     * Creates fresh wrappers on every call and keeps the provider order of the list above.
     */
    fun sources(matcher: PatternMatcher, contextLifetime: Lifetime): List<BatchSourceOverProvider<GotoItem, out Any>> =
        sources.map { BatchSourceOverProvider(it, matcher, contextLifetime) }
}
