package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Arena
import circlet.platform.api.ExtArena
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The arena of the organization record.
 */
object OrgArena : Arena<OrganizationRecord> {
    /**
     * The "org" prefix is what OrgContactsArena and other arenas name as their parent's.
     */
    override val prefix: String = "org"
    override val single: Boolean = true
}

/**
 * The arena of the organization's contacts, beside the organization record.
 */
object OrgContactsArena : ExtArena<OrganizationContactsRecord> {
    /**
     * Its prefix starts with the parent's, "org-contacts" under "org"; contact records extend the
     * one organization record.
     */
    override val prefix: String = "org-contacts"
    override val single: Boolean = true
    /**
     * A getter rather than a stored value, so it returns the OrgArena object itself each time.
     */
    override val parent: OrgArena get() = OrgArena
}

/**
 * A domain of the organization.
 */
@ApiSerializable
data class OrgDomainDTO(val domain: String, val primary: Boolean)

/**
 * Whether a domain can be taken by the organization.
 */
enum class CDomainStatus {
    /**
     * INVALID is for a name that is not a usable domain, TAKEN for one already in use.
     */
    AVAILABLE,
    TAKEN,
    INVALID
}

/**
 * The industry the organization works in.
 */
@ApiSerializable
data class OrgIndustryDTO(val industry: String, val other: String?)

/**
 * How organizations are found from the request's host: as a sub-domain each, or one
 * organization for the whole server.
 */
enum class COrgMode {
    /**
     * SUB_DOMAIN reads the organization from the host's sub-domain; SINGLE_ORG serves one
     * organization whatever the host.
     */
    SUB_DOMAIN,
    SINGLE_ORG
}

/**
 * How the server routes requests to organizations.
 */
@ApiSerializable
data class RoutingSettings(
    val orgMode: COrgMode,
    val reservedDomains: Array<String>,
    val baseDomain: String
)

/**
 * The arena of member profiles.
 */
object PeopleArena : Arena<TD_MemberProfile> {
    /**
     * "ppl" is the parent prefix of the membership and location arenas below.
     */
    override val prefix: String = "ppl"
    override val single: Boolean = true
}

/**
 * The parts of a profile that only some may see, beside the profile.
 */
@ApiSerializable
data class ProfileSensitiveDataRecord(
    override val id: String,
    val emails: List<TD_ProfileEmail>,
    val phones: List<String>,
    override val arenaId: String
) : ExtRecord<TD_MemberProfile>

/**
 * The projects a member keeps in the navigation bar.
 */
@ApiSerializable
data class ProfileNavBarProjects(
    override val id: String,
    val projects: List<Ref<PR_Project>>,
    override val arenaId: String
) : ARecord

/**
 * The arena of members' team memberships, beside the profiles.
 */
object ProfileMembershipArena : ExtArena<ProfileMembershipRecord> {
    /**
     * "ppl-membership" starts with PeopleArena's "ppl"; membership records extend member profiles.
     */
    override val prefix: String = "ppl-membership"
    override val single: Boolean = true
    override val parent: PeopleArena get() = PeopleArena
}

/**
 * The arena of members' locations, beside the profiles.
 */
object ProfileLocationArena : ExtArena<ProfileLocationsRecord> {
    /**
     * "ppl-location" follows the same pattern under "ppl"; location records extend member
     * profiles.
     */
    override val prefix: String = "ppl-location"
    override val single: Boolean = true
    override val parent: PeopleArena get() = PeopleArena
}

/**
 * The order members are listed in.
 */
enum class ProfileOrder {
    /**
     * The only order offered; any new order has to be added here before a caller can ask for it.
     */
    FULL_NAME
}

/**
 * Features that only some subscription tiers have.
 */
enum class TierFeature {
    /**
     * The one feature gated by tier: automatically updating an issue's status when its merge
     * request is merged.
     */
    AutoUpdateIssueStatusOnMergeRequestMerge
}
