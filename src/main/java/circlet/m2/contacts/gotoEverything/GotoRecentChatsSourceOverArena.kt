package circlet.m2.contacts.gotoEverything

import circlet.app.UserStatusBadgeCache
import circlet.batchSource.BatchSourceOverArena
import circlet.client.api.ChannelTypeP2P
import circlet.client.api.ContactInfoContext
import circlet.client.api.GoToChannelData
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsArena
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.gotoChannelScope
import circlet.gotoEverything.toSectionModel
import circlet.m2.contacts.sources.asGotoItem
import circlet.m2.contacts.sources.gotoChannelDataWeight
import circlet.m2.contacts2.bridge
import circlet.platform.api.id
import circlet.platform.client.toRef
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher

/**
 * The member's chats as the client keeps them, matched by name: those of [channelTypes] (all
 * kinds when null), without the direct chats unless [includePersonal], and only those with unread
 * messages when [unreadOnly]. An empty pattern lists them in the order of the chat list, a typed
 * one the best matches first.
 */
class GotoRecentChatsSourceOverArena(
    lifetime: Lifetime,
    private val workspace: Workspace,
    private val gotoItemPrimaryActionText: String?,
    private val gotoItemSecondaryActionText: String?,
    section: SectionModel = gotoChannelScope.toSectionModel(),
    private val unreadOnly: Boolean = false,
    private val includePersonal: Boolean = true,
    private val userStatusBadgeCache: UserStatusBadgeCache,
    private val channelTypes: Set<String>? = null,
    showSectionHeader: Boolean = true
) : BatchSourceOverArena<ChatContactRecord>(lifetime, workspace.client, id(ChatContactsArena, workspace.meID), true, null, true),
    WeightedBatchSourceProvider<GotoItem, Int> {

    override val section: SectionModel = if (showSectionHeader) section else section.copy(displayName = null)

    override suspend fun loadFromArena(
        lifetime: Lifetime,
        matcher: PatternMatcher,
        records: Sequence<ChatContactRecord>
    ): Sequence<GotoItem> {
        val context = ContactInfoContext(client.arena, workspace.meID)
        val advancedTeamDirectory = workspace.optionalFeaturesVM.enabledOptionalFeatures.value
            .contains(OptionalFeature.ADVANCED_TEAM_DIRECTORY)
        val starredTeamMembers = workspace.starVm.starredTeamMembers.value
        val p2p = ChannelTypeP2P().prefix()
        val items = records
            .filter { !it.archived && (channelTypes == null || it.channelType in channelTypes) }
            .filter { includePersonal || it.channelType != p2p }
            .filter { !unreadOnly || it.unreadStatus.unread }
            .let { if (matcher.isEmpty()) it.sortedWith(chatListComparator) else it }
            .mapNotNull { contact ->
                val match = textMatch(contact, context, matcher, 0)
                if (!matcher.isEmpty() && match <= 0) return@mapNotNull null
                GoToChannelData(contact.toRef(client.arena), contact.bridge(client.arena)).asGotoItem(
                    gotoChannelDataWeight(match, contact, starredTeamMembers, matcher.isEmpty()),
                    context,
                    userStatusBadgeCache,
                    true,
                    advancedTeamDirectory,
                    gotoItemPrimaryActionText,
                    gotoItemSecondaryActionText,
                    section
                )
            }
        return if (matcher.isEmpty()) items else items.sortedWith(weightedChannelComparator)
    }
}
