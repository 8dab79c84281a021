/*
 * Turns one profile search hit into a ranking weight and then into either a full-text search item
 * or a quick-navigation goto item. The profile reference is resolved once when the mapper is
 * built. The membership description, the active location label and the advanced team directory
 * flag are each computed lazily on first use and then kept. Callers first get a number from weight
 * and pass it into searchItem or gotoItem, which use it as given and do not recompute it.
 */
package circlet.advancedSearch

import circlet.client.api.EntityHit
import circlet.client.api.Navigator
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.ProfileMembershipRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.active
import circlet.client.api.fullName
import circlet.client.api.isActive
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.providers.gotoProfile.GotoProfileData
import circlet.gotoEverything.providers.gotoProfile.ProfileItemParameters
import circlet.gotoEverything.providers.gotoProfile.asGotoItem
import circlet.gotoEverything.providers.gotoProfile.getProfileContextTerms
import circlet.gotoEverything.providers.gotoProfile.getProfileItemPrimaryLocation
import circlet.gotoEverything.providers.gotoProfile.getProfileMatchResult
import circlet.gotoEverything.providers.gotoProfile.getProfilePrimarySecondaryActionText
import circlet.gotoEverything.providers.gotoProfile.locationLabel
import circlet.gotoEverything.providers.gotoProfile.profileBadge
import circlet.gotoEverything.providers.gotoProfile.profileDescription
import circlet.gotoEverything.providers.gotoProfile.profileGotoItemWeight
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.workspaces.Workspace
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher
import runtime.reactive.CellTracker

class ProfileItemMapper(
    private val workspace: Workspace,
    private val profileHit: EntityHit,
    private val profileRef: Ref<TD_MemberProfile>,
    private val locationRef: Ref<ProfileLocationsRecord>?,
    private val membershipRef: Ref<ProfileMembershipRecord>?,
    private val parameters: ProfileItemParameters,
    private val starred: Boolean,
    private val starredTeam: Boolean,
    private val recent: Boolean
) : AdvancedSearchItemMapper {
    /**
     * Resolved eagerly in the constructor, so the mapper's other members all read this one profile
     * value.
     */
    private val profile = profileRef.resolve()

    override val icon by lazy {
        FTSItemIcon(ChatIcon.Member(profile), colored = true)
    }

    /**
     * Reads the optional-feature flag once with CellTracker.untrack; because the value sits behind
     * lazy, a later change to the flag is not seen by this mapper.
     */
    private val advancedTd by lazy {
        val advancedTD =
            workspace.optionalFeaturesVM.isEnabled(OptionalFeature.ADVANCED_TEAM_DIRECTORY)
        advancedTD(CellTracker.untrack)
    }

    /**
     * Null when there is no membership reference. Reading it also forces advancedTd, because the
     * description text depends on that flag.
     */
    private val membershipDescription by lazy {
        membershipRef
            ?.resolve()
            ?.memberships
            ?.let { profileDescription(it, advancedTd) }
    }

    /**
     * Takes the first location for which active() holds. The result is null when locationRef is
     * null, no entry is active, or the chosen entry has no location reference.
     */
    private val profileLocation by lazy {
        locationRef
            ?.resolve()
            ?.locations
            ?.firstOrNull { it.active() }
            ?.location?.resolve()
            ?.locationLabel()
    }

    override val title: String
        get() = profile.name.fullName()

    /**
     * The pattern is widened with the profile context suffixes, and the third argument is
     * noneMatchesEmptyPattern = false, the same as in gotoItem. A null match result counts as
     * weight 0.
     */
    override fun weight(matcher: PatternMatcher): Int {
        val profileMatchResult =
            getProfileMatchResult(
                profile,
                matcher.withContextSuffixes(*getProfileContextTerms()),
                false,
                parameters.preferredLanguage
            )?.weight ?: 0
        // Case-insensitive, so "Me" or "ME" also qualify, but only when this profile's id equals
        // the current user's id.
        val isMyProfile = matcher.text.equals("me", true) && workspace.meID == profile.id
        return profileGotoItemWeight(
            profileMatchResult,
            starred,
            starredTeam,
            matcher.isEmpty(),
            profile.isActive,
            isMyProfile,
            recent
        )
    }

    /**
     * The title match comes first and carries the status badge. Membership description and
     * location follow as Secondary matches, with null or empty ones skipped; for example, a
     * description with no active location yields two matches. Each hit snippet is shown as "field:
     * snippet".
     */
    override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
        return FTSItem(
            key = profileHit.key,
            weight = weight,
            score = profileHit.score,
            icon = icon,
            location = Navigator.m.member(profile.username),
            matches =
            listOf(
                SearchHitMatch(
                    snippet = profileHit.title,
                    type = SearchHitMatchType.Title,
                    status = profileBadge(profile, parameters.userStatusBadgeCache)
                )
            ) +
                    listOf(membershipDescription, profileLocation).filterNot { it.isNullOrEmpty() }
                        .mapNotNull { secondary -> secondary?.let { SearchHitMatch(snippet = it, type = SearchHitMatchType.Secondary) } },
            snippets = profileHit.snippets.map { s ->
                SearchHitMatch(
                    snippet = "${s.field}: ${s.snippet}",
                    type = SearchHitMatchType.Regular
                )
            }
        )
    }

    /**
     * Builds the match again with the same options weight uses, to pass on the matched language
     * and the username flag; maxMatchedUsername becomes false when nothing matched. The given
     * weight goes both into the data and into asGotoItem.
     */
    override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
        val profileMatcher = matcher.withContextSuffixes(*getProfileContextTerms())
        val preferredLanguage = parameters.preferredLanguage
        val match = getProfileMatchResult(profile, profileMatcher, noneMatchesEmptyPattern = false, preferredLanguage)
        val (primaryAction, secondaryAction) = getProfilePrimarySecondaryActionText(workspace)
        return GotoProfileData(
            weight = weight,
            profile = profileRef,
            location = locationRef,
            membership = membershipRef,
            maxMatchedLanguageName = match?.matchedLanguage,
            maxMatchedUsername = match?.maxMatchedUsername ?: false,
            starred = starred
        ).asGotoItem(
            weight = weight,
            preferredLanguage = preferredLanguage,
            userBadgeCache = parameters.userStatusBadgeCache,
            optionalFeatures = workspace.optionalFeaturesVM,
            gotoItemPrimaryActionText = primaryAction,
            gotoItemSecondaryActionText = secondaryAction,
            location = getProfileItemPrimaryLocation(workspace, profile.username),
            secondaryTextAttributes = parameters.secondaryTextAttributes,
            section = section,
            inMentions = parameters.inMentions
        )
    }
}
