/*
 * Go-to search over the people arena that the client holds. The `init` block launches a loader
 * closure on the ui dispatcher for the source's lifetime and hands it this source. `loadFromArena`
 * suspends until `additionalArenasLoaded` turns true, and only then reads `stars`. It drops the
 * current member and non-members as configured and matches the remaining profiles. Each result is
 * weighted from its match, its star, its recent direct chat, its activity and a "me" query. It is
 * then built into an item, and the items are sorted heaviest first.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.app.UserStatusBadgeCache
import circlet.batchSource.BatchSourceOverArena
import circlet.client.api.ChannelTypeP2P
import circlet.client.api.PeopleArena
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsArena
import circlet.client.api.isActive
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.providers.gotoItemDefaultComparator
import circlet.platform.api.ARecord
import circlet.platform.api.id
import circlet.platform.client.ClientArena
import circlet.platform.metrics.Telemetry
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.awaitTrue
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The members of the organization as the client keeps them, matched by their names in any of
 * their languages and by username. Starred members and those of recent direct chats weigh more;
 * with an empty pattern nothing is listed unless [starredIfEmpty], which lists the starred and
 * recent ones.
 */
class GotoProfileSourceOverArena(
    lifetime: Lifetime,
    private val workspace: Workspace,
    val preferredLanguage: String,
    override val section: SectionModel,
    val ignoreEmptyQuery: Boolean,
    val starredIfEmpty: Boolean,
    private val userBadgeCache: UserStatusBadgeCache,
    private val inMentions: Boolean,
    private val excludeMe: Boolean,
    private val secondaryTextAttributes: List<ProfileSecondaryTextAttribute>,
    private val orgRelation: ProfileOrgRelation,
    telemetry: Telemetry?
) : BatchSourceOverArena<TD_MemberProfile>(lifetime, workspace.client, PeopleArena.prefix, false, telemetry, true),
    WeightedBatchSourceProvider<GotoItem, Int> {

    /** The member's starred members, once loaded. */
    internal var stars: ClientArena? = null

    /** Whether the stars and the memberships and locations of the members have loaded. */
    internal val additionalArenasLoaded: MutableProperty<Boolean> = mutableProperty(false)

    init {
        // The closure receives this source, the telemetry and the lifetime; nothing else in this
        // class sets `stars` or the loaded flag.
        launch(lifetime, ui, "GotoProfileSourceOverArena", block = GotoProfileSourceOverArenaClosure(telemetry, this, lifetime))
    }

    override suspend fun loadFromArena(
        lifetime: Lifetime,
        matcher: PatternMatcher,
        records: Sequence<TD_MemberProfile>
    ): Sequence<GotoItem> {
        // The early exit needs all three conditions: an empty pattern, `ignoreEmptyQuery` on and
        // `starredIfEmpty` off. An empty pattern with `ignoreEmptyQuery` off still goes on to scan
        // the records.
        if (matcher.isEmpty() && ignoreEmptyQuery && !starredIfEmpty) return emptySequence()
        // Suspends until the flag is true or the lifetime ends, so the star set read below
        // reflects the loaded stars.
        additionalArenasLoaded.awaitTrue(lifetime)
        val me = workspace.me.value
        // The ids of all starred records, or an empty set while `stars` is still null.
        val starred = stars?.allRecords<ARecord>()?.mapTo(HashSet()) { it.id }.orEmpty()
        // Built once per load and keyed by member id, then looked up per profile for both the
        // weight and the item.
        val recentProfiles = recentProfiles()
        // The extended matcher is used only for the per-profile match, while the plain matcher
        // still drives the filter and every emptiness check.
        val profileMatcher = matcher.withContextSuffixes(*getProfileContextTerms())
        val (primaryAction, secondaryAction) = getProfilePrimarySecondaryActionText(workspace)
        // Shared by the `excludeMe` filter and the "me" query boost below, and it compares against
        // the member read once above.
        val isMe = GotoProfileSourceOverArenaLoadFromArenaFoundProfilesClosure4x1(me)
        // The cheap exclusions run before matching, so the match closures see only the remaining
        // records. The mapping closure can drop a record, and it can keep one with a null match,
        // which then counts as weight 0.
        return records
            .filter { !excludeMe || !isMe(it) }
            .filter { orgRelation == ProfileOrgRelation.ANY || !it.notAMember }
            .filter(GotoProfileSourceOverArenaLoadFromArenaFoundProfilesClosure4x3(matcher))
            .mapNotNull(
                GotoProfileSourceOverArenaLoadFromArenaFoundProfilesClosure4x6(
                    profileMatcher, this, matcher.isEmpty() && starredIfEmpty, starred, recentProfiles
                )
            )
            .map { (profile, match) ->
                val recent = recentProfiles[profile.id]
                // Typing "me" in any letter case boosts the current member, and a recent chat adds
                // its unread flag. For example, a starred member with no match gets 0 as the match
                // weight with the star input true.
                val weight = profileGotoItemWeight(
                    match?.weight ?: 0,
                    starred.contains(profile.id),
                    false,
                    matcher.isEmpty(),
                    profile.isActive,
                    matcher.text.equals("me", true) && isMe(profile),
                    recent != null,
                    recent?.first ?: false
                )
                // The unread count is passed only when above zero: a counter of 3 gives 3, while 0
                // or no recent chat gives null.
                arenaItem(
                    profile, match, weight, starred, client, preferredLanguage, userBadgeCache,
                    workspace.optionalFeaturesVM, primaryAction, secondaryAction,
                    getProfileItemPrimaryLocation(workspace, profile.username), secondaryTextAttributes, inMentions,
                    section, recent?.first ?: false, recent?.second?.takeIf { it > 0 }
                )
            }
            .sortedWith(gotoItemDefaultComparator)
    }

    /**
     * The members of the member's direct chats that the client has, with whether each chat has
     * unread messages and how many.
     */
    private fun recentProfiles(): Map<String, Pair<Boolean, Int>> =
        client.arena.lookupArena(id(ChatContactsArena, workspace.meID), trace = "GotoProfileSourceOverArena")
            .allRecords<ChatContactRecord>()
            .filter(GotoProfileSourceOverArenaLoadFromArenaRecentProfilesClosure4x1(ChannelTypeP2P().prefix()))
            .map(GotoProfileSourceOverArenaLoadFromArenaRecentProfilesClosure4x4)
            .associate { (details, unread) -> details.user.id to (unread.unread to unread.counter) }
}
