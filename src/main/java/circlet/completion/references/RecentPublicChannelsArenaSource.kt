/*
 * Turns chat contact records from the user's chat contacts arena into goto items for completion.
 * The batch base class passes records to loadFromArena, which waits for optional features to load
 * and then hands the records to gotoItems to be filtered, matched by name and wrapped as channel
 * items. With an empty pattern, records are ordered before mapping; otherwise the mapped items are
 * sorted by the shared goto comparator.
 */
package circlet.completion.references

import circlet.batchSource.BatchSourceOverArena
import circlet.client.api.ContactInfoContext
import circlet.client.api.GoToChannelData
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsArena
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.providers.gotoItemDefaultComparator
import circlet.m2.contacts.sources.asGotoItem
import circlet.m2.contacts.sources.gotoChannelDataWeight
import circlet.m2.contacts2.bridge
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.id
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty

class RecentPublicChannelsArenaSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    val meID: String
) : BatchSourceOverArena<ChatContactRecord>(
    lifetime,
    workspace.client,
    id(ChatContactsArena, meID),
    false,
    null,
    true
) {
    /**
     * Built once from the constructor's meID; gotoItems uses it to resolve the names that the
     * matcher scores.
     */
    private val context = ContactInfoContext(client.arena as RefResolver, meID)

    /**
     * Read from the workspace on each access, so every item sees the current starred set.
     */
    private val starredTeamMembers: MutableProperty<Set<String>>
        get() = workspace.starVm.starredTeamMembers
    private val advancedTeamDirectory: Boolean
        get() = workspace.optionalFeaturesVM.enabledOptionalFeatures.value.contains(OptionalFeature.ADVANCED_TEAM_DIRECTORY)

    override suspend fun loadFromArena(
        lifetime: Lifetime,
        matcher: PatternMatcher,
        records: Sequence<ChatContactRecord>
    ): Sequence<GotoItem> {
        val infoContext = ContactInfoContext(workspace.client.arena as RefResolver, workspace.me.value.id)
        // Waits before mapping so that advancedTeamDirectory reads loaded features rather than an
        // initial empty set.
        workspace.optionalFeaturesVM.awaitFirstLoad(lifetime)
        return if (matcher.isEmpty()) {
            // Pinned first, then unarchived, then newest last message, then name descending; a
            // record with no last message gets -1 and falls after any dated one, so an unpinned
            // unarchived chat follows a pinned archived one.
            val comparator = compareBy<ChatContactRecord> { if (it.pinned) 0 else 1 }
                .thenBy { if (it.chatArchived == true) 1 else 0 }
                .thenByDescending { it.lastMessage?.time ?: -1L }
                .thenByDescending { it.details.name(infoContext) }
            gotoItems(records.sortedWith(comparator), matcher, infoContext)
        } else {
            gotoItems(records, matcher, infoContext).sortedWith(gotoItemDefaultComparator)
        }
    }

    private fun gotoItems(
        contacts: Sequence<ChatContactRecord>,
        matcher: PatternMatcher,
        infoContext: ContactInfoContext
    ): Sequence<GotoItem> {
        return contacts
            .filter(RecentPublicChannelsArenaSourceGotoItemsClosure)
            .mapNotNull { contact ->
                val name = contact.details.name(context)
                val matchResult = matcher.matchResult(name)
                // An empty pattern keeps every contact whatever its score; a non-empty one drops
                // any contact scoring zero or below.
                if (!matcher.isEmpty() && matchResult <= 0) {
                    return@mapNotNull null
                }

                val data = GoToChannelData(
                    Ref(contact.id, contact.arenaId, workspace.client.arena as RefResolver),
                    contact.bridge(workspace.client.arena as RefResolver)
                )
                // Star state and whether the pattern is empty feed into the weight together with
                // the match score.
                val weight = gotoChannelDataWeight(matchResult, contact, starredTeamMembers.value, matcher.isEmpty())
                data.asGotoItem(
                    weight or 0x10000,
                    infoContext,
                    workspace.userStatusBadgeCache,
                    true,
                    advancedTeamDirectory,
                    null,
                    null
                )
            }
    }
}
