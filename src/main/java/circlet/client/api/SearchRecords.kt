package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.ExtRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import org.joda.time.LocalDate
import runtime.batch.Batch

/**
 * One search result: the entity found under [key], how well it matched, and the matched snippets.
 */
@ApiSerializable
data class EntityHit(
    val score: Double,
    val id: String,
    val key: String,
    val title: String,
    val snippets: List<MatchSnippet>,
    val details: EntityHitDetails
)

/**
 * A piece of the text of a found entity's [field] that matched the query, and whether it is code.
 */
@ApiSerializable
data class MatchSnippet(val field: String, val snippet: String, val isCodeSnippet: Boolean? = null)

/**
 * What a search result is, by kind of entity.
 */
@ApiSerializable
interface EntityHitDetails

/**
 * Result details that carry a score of their own within the result's kind.
 */
@ApiSerializable
interface EntityHitWithSubscore : EntityHitDetails {
    /**
     * A score within the result's kind, kept apart from the overall score of EntityHit.
     */
    val subscore: Long
}

/**
 * A kind of entity that can be searched.
 */
@ApiSerializable
data class EntityType(val key: String, val displayName: String)

/**
 * A restriction of a search.
 */
@ApiSerializable
interface FTSQueryFilter

/**
 * Restricts a search to what belongs to the entity [ref].
 */
@ApiSerializable
interface FTSQueryEntityFilter<T : ARecord> : FTSQueryFilter {
    /**
     * The entity that results must belong to; the type allows null.
     */
    val ref: Ref<T>?
}

/**
 * Builds a [FTSQueryFilter] on the client.
 */
@ApiSerializable
interface FTSQueryFilterBuilder

/**
 * A member found by a search.
 */
@ApiSerializable
data class FTS_Profile(val profile: Ref<TD_MemberProfile>, val score: Double)

/**
 * The members of one kind of "go to" results.
 */
@ApiSerializable
enum class GotoType {
    /**
     * Kotlin enums keep declaration order, so moving a constant changes its ordinal and how sorts
     * by ordinal place it.
     */
    Profile,
    Team,
    Channel,
    Project,
    Location
}

/**
 * The context a "go to" search runs in, named by its [tag].
 */
@ApiSerializable
interface GotoContext {
    /**
     * Names this context; ProjectGoToContext sets it alongside the project.
     */
    val tag: String
}

/**
 * The details of a "go to" result.
 */
@ApiSerializable
interface GoToEverythingItemDetails

/**
 * A "go to" result.
 */
@ApiSerializable
data class GoToEverythingItem(val weight: Int, val details: GoToEverythingItemDetails)

/**
 * A batch of "go to" results of the kind [tag].
 */
@ApiSerializable
data class GotoBatchWithTag(val tag: String, val batch: Batch<GoToEverythingItem>)

/**
 * A tag a "go to" query can start with to search one kind of results.
 */
@ApiSerializable
data class GoToTag(val tag: String, val description: String)

/**
 * The tags of one section of "go to" results.
 */
@ApiSerializable
data class GoToTagSectioned(val section: String, val tags: List<GoToTag>)

/**
 * Which members a profile search returns.
 */
enum class ProfileOrgRelation {
    /**
     * A profile search asks for current members only with MEMBER, or for every profile with ANY.
     */
    MEMBER,
    ANY
}

/**
 * A member found by a profile search, and what of them matched.
 */
@ApiSerializable
data class GoToProfileData(
    val profile: Ref<TD_MemberProfile>,
    val maxMatchedLanguageName: TD_ProfileLanguage?,
    val maxMatchedUsername: Boolean,
    val starred: Boolean,
    val location: Ref<ProfileLocationsRecord>?,
    val membership: Ref<ProfileMembershipRecord>
)

/**
 * A member found by one of their e-mail addresses.
 */
@ApiSerializable
data class GoToProfileEmailData(
    val email: String,
    val profile: Ref<TD_MemberProfile>,
    val starred: Boolean,
    val location: Ref<ProfileLocationsRecord>?,
    val membership: Ref<ProfileMembershipRecord>
)

/**
 * A member as a "go to" result.
 */
@ApiSerializable
data class GoToEverythingProfileData(
    val profile: Ref<TD_MemberProfile>,
    val starred: Boolean
) : GoToEverythingItemDetails

/**
 * A team as a "go to" result.
 */
@ApiSerializable
data class GoToEverythingTeamData(
    val team: Ref<TD_Team>,
    val starred: Boolean,
    /** How well the team matches the query; 0 when it doesn't. */
    val match: Int = 0,
    val membersCount: Int? = null
) : GoToEverythingItemDetails

/**
 * What a channel search looks in: archived channels too, and conversations too.
 */
@ApiSerializable
data class GoToChannelsQuerySettings(
    val includeArchived: Boolean,
    val includeConversations: Boolean = true
)

/**
 * A location as a "go to" result.
 */
@ApiSerializable
data class GoToLocationData(
    val location: Ref<TD_Location>,
    val starred: Boolean
) : GoToEverythingItemDetails

/**
 * The team memberships of a member, kept beside the profile.
 */
@ApiSerializable
data class ProfileMembershipRecord(
    override val id: String,
    val memberships: List<TD_Membership>,
    override val arenaId: String
) : ExtRecord<TD_MemberProfile>

/**
 * The locations of a member, kept beside the profile.
 */
@ApiSerializable
data class ProfileLocationsRecord(
    override val id: String,
    val locations: List<TD_MemberLocation>,
    override val arenaId: String
) : ExtRecord<TD_MemberProfile>

/**
 * A member's stay at a location, from [since] until [till] when those are set.
 */
@ApiSerializable
data class TD_MemberLocation(
    val id: String,
    val member: Ref<TD_MemberProfile>,
    val location: Ref<TD_Location>,
    val since: KotlinXDate?,
    val till: KotlinXDate?,
    val archived: Boolean
) {
    /**
     * Whether the stay is not archived and covers today.
     */
    fun active(): Boolean {
        // LocalDate.now() reads the date in the default time zone, so the result can change at
        // local midnight and can differ between machines in different zones.
        val today = KotlinXDate(LocalDate.now())
        // Both bounds are inclusive and a null bound is open. A stay with since equal to today and
        // no till is active; one whose till was yesterday is not, and an archived stay never is.
        return !archived && (since == null || since <= today) && (till == null || today <= till)
    }
}

/**
 * A project as a "go to" result, and whether its [key] or its [name] matched.
 */
@ApiSerializable
data class GoToEverythingItemProjectData(
    val projectRef: Ref<PR_Project>,
    val key: Boolean,
    val name: Boolean,
    val starred: Boolean
) : GoToEverythingItemDetails {
    /**
     * The same value as name, under a second name.
     */
    val nameMatch: Boolean get() = name
}

/**
 * A project found by a search.
 */
@ApiSerializable
data class ProjectHitDetails(val ref: Ref<PR_Project>) : EntityHitDetails

/**
 * A team found by a search.
 */
@ApiSerializable
data class TeamHitDetails(val ref: Ref<TD_Team>) : EntityHitDetails

/**
 * A member found by a search.
 */
@ApiSerializable
data class ProfileHitDetails(
    val ref: Ref<TD_MemberProfile>,
    val locationsRef: Ref<ProfileLocationsRecord>?,
    val membershipRef: Ref<ProfileMembershipRecord>?
) : EntityHitDetails

/**
 * A location found by a search.
 */
@ApiSerializable
data class LocationHitDetails(val ref: Ref<TD_Location>) : EntityHitDetails

/**
 * A "go to" search within a project, named by its [tag].
 */
@ApiSerializable
data class ProjectGoToContext(override val tag: String, val project: Ref<PR_Project>) : GotoContext

/**
 * Restricts a search to public channels.
 */
@ApiSerializable
class PublicChannelsFilter : FTSQueryFilter

/**
 * Builds a filter that matches exactly one entity of the kind [entityKey].
 */
@Deprecated("This API is deprecated")
@ApiSerializable
class ExactEntityFilterBuilder(val entityKey: String) : FTSQueryFilterBuilder
