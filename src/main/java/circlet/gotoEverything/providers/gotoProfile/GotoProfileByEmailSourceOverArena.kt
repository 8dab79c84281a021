/*
 * Go-to search over the profile sensitive data arena that the client holds, matching members by
 * their e-mail addresses. `loadFromArena` skips the current member when `excludeMe` is set and
 * pairs each record with each of its addresses. It keeps the pairs that match and fetches the
 * members' profiles, locations and memberships in one request. Only then does it build one item
 * per pair and sort them, heaviest first. A member with two matching addresses therefore appears
 * twice.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.app.UserStatusBadgeCache
import circlet.batchSource.BatchSourceOverArena
import circlet.client.api.GoToProfileEmailData
import circlet.client.api.PeopleArena
import circlet.client.api.ProfileSensitiveDataArena
import circlet.client.api.ProfileSensitiveDataRecord
import circlet.client.api.TD_MemberProfile
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.providers.gotoItemDefaultComparator
import circlet.platform.api.Ref
import circlet.platform.metrics.Telemetry
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.SectionModel
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty

/**
 * The members whose e-mail addresses, as the client keeps them, match the pattern: an item for
 * each matching address. An empty pattern finds none.
 */
class GotoProfileByEmailSourceOverArena(
    private val me: MutableProperty<TD_MemberProfile>,
    private val userBadgeCache: UserStatusBadgeCache,
    lifetime: Lifetime,
    private val workspace: Workspace,
    override val section: SectionModel,
    telemetry: Telemetry?,
    private val excludeMe: Boolean
) : BatchSourceOverArena<ProfileSensitiveDataRecord>(lifetime, workspace.client, ProfileSensitiveDataArena.prefix, false, telemetry, true),
    WeightedBatchSourceProvider<GotoItem, Int> {

    override suspend fun loadFromArena(
        lifetime: Lifetime,
        matcher: PatternMatcher,
        records: Sequence<ProfileSensitiveDataRecord>
    ): Sequence<GotoItem> {
        if (matcher.isEmpty()) return emptySequence()
        // The two action texts are read once per load and shared by every item built below.
        val (primaryAction, secondaryAction) = getProfilePrimarySecondaryActionText(workspace)
        // A record with three addresses becomes three candidate pairs. A pair survives only with a
        // match score above zero, so a score of 0 drops it. The result is made into a list because
        // it is walked twice, once to collect refs and once to build items.
        val found = records
            .filter { !excludeMe || it.id != me.value.id }
            .flatMap { record -> record.emails.asSequence().map { record to it.email } }
            .mapNotNull { (record, email) -> matcher.matchResult(email).takeIf { it > 0 }?.let { Triple(record, email, it) } }
            .toList()
        // the items read the members with their locations and memberships, which the client may not have yet
        val profiles = found.map { (record) -> Ref<TD_MemberProfile>(record.id, PeopleArena.prefix, client.arena) }
        // All refs go in one call, three per member (profile, location, membership), and the call
        // is awaited before any item is built.
        client.arena.resolveRefsOrFetch(profiles.flatMap { listOf(it, profileLocation(it), profileMembership(it)) }, tag = "GotoProfileByEmail")
        // Items are built first and sorted afterwards: heavier weight first, and equal weights by
        // text.
        return found.asSequence()
            .map { (record, email, match) ->
                val profile = Ref<TD_MemberProfile>(record.id, PeopleArena.prefix, client.arena)
                // Only the e-mail match score feeds the weight; the other weight inputs and the
                // data's flag are passed as false.
                GoToProfileEmailData(email, profile, false, profileLocation(profile), profileMembership(profile))
                    .asGotoItem(
                        profileGotoItemWeight(match, false, false, false),
                        userBadgeCache,
                        workspace.optionalFeaturesVM,
                        section,
                        primaryAction,
                        secondaryAction
                    )
            }
            .sortedWith(gotoItemDefaultComparator)
    }
}
