/*
 * Serves a server-backed "go to" source that pages through the user's recent chats, keeps those
 * visible and matching the query, and returns them as weighted GotoItems. Construction starts a UI
 * coroutine that loads the chat contacts and profile membership arenas and then raises arenaReady.
 * Each load waits for readiness, fetches one batch of recents, filters and weights it, fetches
 * profile location and bridge records in one call, then builds and sorts the items. The server's
 * next cursor is passed back for paging.
 */
package circlet.m2.contacts.gotoEverything

import circlet.app.UserStatusBadgeCache
import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.ContactInfoContext
import circlet.client.api.GoToChannelData
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.ProfileMembershipArena
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.impl.findEverything
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.gotoChannelScope
import circlet.gotoEverything.toSectionModel
import circlet.gotoEverything.GotoItem
import circlet.m2.chatContactsArena
import circlet.m2.contacts.sources.asGotoItem
import circlet.m2.contacts.sources.gotoChannelDataWeight
import circlet.m2.contacts2.bridge
import circlet.platform.api.Ref
import circlet.platform.api.UserTiming
import circlet.platform.client.ClientArena
import circlet.platform.client.resolve
import circlet.platform.client.resolveOrNull
import circlet.platform.client.toExtensionRef
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.batch.BatchInfo
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.reactive.awaitTrue
import runtime.reactive.mutableProperty
import runtime.reactive.property.map

@Deprecated(message = "Left for compatibility. Use `searchM2ChannelSource` function instead")
class GotoRecentChatsServerSource(
    lifetime: Lifetime,
    private val workspace: Workspace,
    private val gotoItemPrimaryActionText: String?,
    private val gotoItemSecondaryActionText: String?,
    override val section: SectionModel = gotoChannelScope.toSectionModel(),
    private val unreadOnly: Boolean = true,
    private val inShareContext: Boolean = false,
    private val userStatusBadgeCache: UserStatusBadgeCache
) : BatchSourceProviderBase<GotoItem, String>(lifetime, workspace.client), WeightedBatchSourceProvider<GotoItem, String> {

    override val local: Boolean = false

    /**
     * Set only inside the init coroutine, and only when the arena lookup returns non-null.
     */
    private lateinit var chatContactsArena: ClientArena

    private val arenaReady = mutableProperty(false)
    /**
     * Combines arena loading with readiness of the starred team members through the closure; load
     * suspends on this value.
     */
    private val ready = map(
        arenaReady,
        workspace.starVm.starredTeamMembersReady,
        GotoRecentChatsServerSourceReadyClosure
    )

    private val context =
        ContactInfoContext(client.arena, workspace.me.value.id)

    override val ignorable
        get() = true

    private val starredTeamMembers get() = workspace.starVm.starredTeamMembers
    /**
     * Read from the current feature set on every access, so each load sees the latest value.
     */
    private val advancedTeamDirectory: Boolean get() = (workspace.optionalFeaturesVM.enabledOptionalFeatures.value).contains(OptionalFeature.ADVANCED_TEAM_DIRECTORY)

    init {
        // The source becomes ready once the chat contacts and profile membership arenas are loaded
        launch(lifetime, Ui) {
            // A null arena ends the coroutine early, leaving arenaReady false, so later loads keep
            // waiting on ready.
            chatContactsArena = client.chatContactsArena(workspace.me.value.id, "GotoRecentChatsServerSource") ?: return@launch
            client.arena.lookupArena(ProfileMembershipArena.prefix)
            arenaReady.value = true
        }
    }

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<String>): BatchSourceResponse<GotoItem, String> {
        // Queries starting with "/" get an empty list and an empty next cursor without waiting or
        // calling the server.
        if (query.matcher.text.startsWith("/")) return BatchSourceResponse(emptyList(), "")
        ready.awaitTrue(loadLt)
        val m2 = findEverything(client.api)
        // Fetches one page at the query's position and size; unreadOnly is forwarded so the server
        // filters too.
        val recentChatsBatch = m2.recents(BatchInfo(query.position, query.batchSize), unreadOnly = unreadOnly)
        val recentChats = recentChatsBatch.data.mapNotNull { item ->
            val contact = item.channel.resolve()
            // The server's match flags for this item are combined with a fixed extra bit before
            // local text matching.
            val rawMatch = textMatch(contact, context, query.matcher, 0x20 or item.match)
            // A chat is kept only when it is visible in this context and the match score is
            // positive; otherwise it is dropped from the page.
            return@mapNotNull if (contact.recentChannelVisible(unreadOnly, query.matcher.text, inShareContext) && rawMatch > 0) {
                // The weight also depends on starred team members and on whether the query is
                // empty.
                val weight = gotoChannelDataWeight(
                    rawMatch,
                    contact,
                    starredTeamMembers.value,
                    isEmptyQuery = query.matcher.isEmpty()
                )
                weight to contact
            }
            else {
                null
            }
        }
        // Only profile contacts contribute a location record ref; other contact kinds are skipped
        // here.
        val profiles = recentChats
            .mapNotNull { (_, contact) -> contact.details as? ChatContactDetails.Profile }
            .map { profile -> profile.user.toExtensionRef(ProfileLocationsRecord::class) }
        val bridges = recentChats.map { (_, contact) -> bridge(contact, client.arena) }

        // All refs are fetched in a single timed call before items are built, so the resolveOrNull
        // below can find bridges locally.
        UserTiming.event("GotoChatsServer.prepare") {
            client.arena.resolveRefsOrFetch(profiles + bridges, tag = "GoTo")
        }

        val items = recentChats.map { (match, contact) ->
            val bridge = bridge(contact, client.arena).resolveOrNull()
            GoToChannelData(
                Ref(contact.id, contact.arenaId, client.arena),
                bridge?.let { Ref(it.id, it.arenaId, client.arena) }
            ).asGotoItem(
                match,
                context,
                userStatusBadgeCache,
                true,
                advancedTeamDirectory,
                gotoItemPrimaryActionText,
                gotoItemSecondaryActionText,
                section
            )
        }
        // An empty query is ordered by the default comparator, any other text by the weighted
        // channel comparator; the server's cursor is returned unchanged.
        return BatchSourceResponse(
            if (query.matcher.text.isEmpty()) items.sortedWith(defaultComparator)
            else items.sortedWith(weightedChannelComparator),
            recentChatsBatch.next
        )
    }
}
