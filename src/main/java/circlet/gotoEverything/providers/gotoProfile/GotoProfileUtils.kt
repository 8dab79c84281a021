/*
 * Turns team-directory member profiles into GotoItem entries for the go-to search, and assembles
 * the batch sources that produce those entries. A profile ref is paired with its location and
 * membership extension records and wrapped in GotoProfileData, GoToProfileData or
 * GoToProfileEmailData. The asGotoItem overloads then convert these wrappers, sharing the logic
 * for matched-name text, status badge, local time and secondary text. getProfileMatchResult and
 * profileGotoItemWeight supply the match score and ranking weight that feed those items. Workspace
 * feature flags and the ADVANCED_TEAM_DIRECTORY optional feature decide which sources run, which
 * details appear and where selecting an item navigates.
 */
package circlet.gotoEverything.providers.gotoProfile

import circlet.app.UserStatusBadgeCache
import circlet.app.toStatusBadge
import circlet.builtin.OptionalFeaturesVM
import circlet.client.api.ChannelIdentifier
import circlet.client.api.GoToProfileData
import circlet.client.api.GoToProfileEmailData
import circlet.client.api.Navigator
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.ProfileMembershipRecord
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.TD_Location
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Membership
import circlet.client.api.TD_ProfileLanguage
import circlet.client.api.TD_ProfileName
import circlet.client.api.UserStatusBadge
import circlet.client.api.active
import circlet.client.api.fullname
import circlet.client.api.isActive
import circlet.client.api.isMe
import circlet.client.api.print
import circlet.client.api.search.AnyOfFilter
import circlet.client.api.search.ChannelFilterValue
import circlet.client.api.search.ChannelSearchField
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchScorer
import circlet.common.goto_.withStar
import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.InternalFeatureFlag
import circlet.common.permissions.OptionalFeature
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.StatusBadge
import circlet.gotoEverything.StatusColor
import circlet.gotoEverything.gotoProfileScope
import circlet.gotoEverything.toSectionModel
import circlet.m2.contacts.type.profileContactKey
import circlet.m2.ui.ChatIcon
import circlet.platform.api.ANow
import circlet.platform.api.ATimeZone
import circlet.platform.api.Ref
import circlet.platform.api.format
import circlet.platform.api.withZone
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.resolveOrNull
import circlet.platform.client.toExtensionRef
import circlet.platform.metrics.Telemetry
import circlet.teams.preposition
import circlet.teams.rawPath
import circlet.teams.slashSeparatedPath
import circlet.ui.CircletFontIconTypeface
import circlet.workspaces.Workspace
import kotlin.Pair
import kotlin.Triple
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SectionModel
import runtime.date.DateFormat
import runtime.matchers.PatternMatcher
import runtime.reactive.CellTracker
import runtime.reactive.Property
import runtime.routing.Location

/**
 * When weight is null, the weight is withStar applied to match ORed with 0x2000000, which is the
 * same value as the 33554432 entity weight in profileGotoItemWeight. It is computed the same way
 * for both the data and the item. With withLocation false no location record is attached, so the
 * item has no local time and no location line. The profile is resolved here to get the username
 * that getProfileItemPrimaryLocation needs.
 */
fun gotoProfileItem(
    profile: Ref<TD_MemberProfile>,
    workspace: Workspace,
    weight: Int? = null,
    section: SectionModel? = null,
    starred: Boolean = false,
    match: Int = 0,
    withLocation: Boolean = true,
    secondaryTextAttributes: List<ProfileSecondaryTextAttribute> = ProfileSecondaryTextAttribute.entries
): GotoItem {
    return GotoProfileData(
        weight ?: withStar(match or 0x2000000, starred),
        profile,
        if (withLocation) profileLocation(profile) else null,
        profileMembership(profile),
        null,
        false,
        starred = starred
    ).asGotoItem(
        weight ?: withStar(match or 0x2000000, starred),
        workspace.preferredLanguage.value,
        workspace.userStatusBadgeCache,
        workspace.optionalFeaturesVM,
        null,
        null,
        getProfileItemPrimaryLocation(workspace, profile.resolve().username),
        secondaryTextAttributes,
        section
    )
}

/**
 * Reads the ADVANCED_TEAM_DIRECTORY flag through CellTracker.untrack rather than a caller's
 * tracker, then delegates to the Boolean overload.
 */
fun profileDescription(memberships: List<TD_Membership>?, optionalFeatures: OptionalFeaturesVM): String? {
    val advancedTd = optionalFeatures.isEnabled(OptionalFeature.ADVANCED_TEAM_DIRECTORY)
        .invoke(CellTracker.untrack)
    return profileDescription(memberships, advancedTd)
}

/**
 * In advanced mode, memberships are grouped by role name plus a space plus the team's preposition,
 * so memberships sharing both form one group. Otherwise they are grouped by team id, so several
 * roles in one team form one group. Each group is rendered by the matching closure, and groups are
 * joined with "; ". Null memberships give null; an empty list gives an empty string.
 */
fun profileDescription(memberships: List<TD_Membership>?, advancedTd: Boolean): String? {
    if (advancedTd) {
        return memberships?.groupBy { m -> m.role.resolve().name + " " + m.team.resolve().preposition }
            ?.entries?.joinToString("; ", transform = GotoProfileUtilsProfileDescriptionClosure2)
    } else {
        return memberships?.groupBy { m -> m.team.id }
            ?.entries?.joinToString("; ", transform = GotoProfileUtilsProfileDescriptionClosure4)
    }
}

/**
 * Returns up to three providers in a fixed order: local name search, local email search, then
 * server full-text search. listOfNotNull drops the disabled ones, so the list is empty when the
 * FTS-only flag is on and includeServerSources is false. The flag is read once, so the list
 * reflects its value at call time.
 */
fun profileSources(
    lifetime: Lifetime,
    workspace: Workspace,
    telemetry: Telemetry?,
    section: SectionModel = gotoProfileScope.toSectionModel(),
    preferredLanguage: String = workspace.preferredLanguage.value,
    userBadgeCache: UserStatusBadgeCache = workspace.userStatusBadgeCache,
    ignoreEmptyQuery: Boolean = true,
    starredIfEmpty: Boolean = false,
    inMentions: Boolean = false,
    channelIdentifier: ChannelIdentifier? = null,
    searchEmails: Boolean = false,
    excludeMe: Boolean = false,
    withCustomFields: Boolean = false,
    includeServerSources: Boolean = true,
    orgRelation: ProfileOrgRelation = ProfileOrgRelation.MEMBER,
    secondaryTextAttributes: List<ProfileSecondaryTextAttribute> = ProfileSecondaryTextAttribute.entries
): List<BatchSourceProvider<GotoItem, out Comparable<*>>> {
    // With GotoSearchProfilesFtsOnly on, both local arena sources are left out and only the server
    // source can remain.
    val profileFTSOnlyEnabled = workspace.featureFlags.isEnabled(AppFeatureFlag.GotoSearchProfilesFtsOnly).value
    val isEnabledProfilesLocalSearch = !profileFTSOnlyEnabled
    // The email source runs only when searchEmails is requested and local profile search is
    // enabled.
    val isEnabledProfileEmailLocalSearch = searchEmails && isEnabledProfilesLocalSearch
            && !profileFTSOnlyEnabled
    return listOfNotNull(
        if (isEnabledProfilesLocalSearch) GotoProfileSourceOverArena(
            lifetime,
            workspace,
            preferredLanguage,
            section,
            ignoreEmptyQuery,
            starredIfEmpty,
            userBadgeCache,
            inMentions,
            excludeMe,
            secondaryTextAttributes,
            orgRelation,
            telemetry
        ) else null,
        if (isEnabledProfileEmailLocalSearch) GotoProfileByEmailSourceOverArena(
            workspace.me,
            userBadgeCache,
            lifetime,
            workspace,
            section,
            telemetry,
            excludeMe
        ) else null,
        if (includeServerSources) {
            GotoProfileFTSServerSource(
                lifetime,
                workspace,
                preferredLanguage,
                section,
                userBadgeCache,
                ignoreEmptyQuery,
                starredIfEmpty,
                secondaryTextAttributes,
                inMentions,
                excludeMe,
                withCustomFields,
                orgRelation,
                customScorer = if (inMentions && channelIdentifier != null) {
                    // In mentions with a known channel, the server search gets one scorer worth
                    // 11000.0 for profiles whose "channels" field matches the given channel. In
                    // all other cases no custom scorer is passed.
                    listOf(
                        SearchScorer(
                            11000.0,
                            SearchExpression.Operand(
                                ChannelSearchField("channels", ""),
                                AnyOfFilter(listOf(ChannelFilterValue(channelIdentifier)))
                            )
                        )
                    )
                } else {
                    null
                }
            )
        } else {
            null
        }
    )
}

/**
 * Builds a Ref from the profile's id, its arena id and the client's arena, then attaches the
 * location and membership extension refs derived from it. The item is starred when the profile id
 * is in the starred set. Without a match result, no matched language is kept and
 * maxMatchedUsername is false, so the text is the full name alone.
 */
fun arenaItem(
    profile: TD_MemberProfile,
    profileMatchResult: ProfileMatchResult?,
    weight: Int,
    starred: Set<String>,
    client: KCircletClient,
    preferredLanguage: String?,
    userBadgeCache: UserStatusBadgeCache,
    optionalFeatures: OptionalFeaturesVM,
    gotoItemPrimaryActionText: String?,
    gotoItemSecondaryActionText: String?,
    location: Location,
    secondaryTextAttributes: List<ProfileSecondaryTextAttribute>,
    inMentions: Boolean,
    section: SectionModel? = null,
    hasUnread: Boolean = false,
    unreadCount: Int? = null
): GotoItem {
    val profileRef = Ref<TD_MemberProfile>(profile.id, profile.arenaId, client.arena)
    return GotoProfileData(
        weight,
        profileRef,
        profileLocation(profileRef),
        profileMembership(profileRef),
        profileMatchResult?.matchedLanguage,
        profileMatchResult?.maxMatchedUsername ?: false,
        starred = starred.contains(profile.id)
    ).asGotoItem(
        weight,
        preferredLanguage,
        userBadgeCache,
        optionalFeatures,
        gotoItemPrimaryActionText,
        gotoItemSecondaryActionText,
        location,
        secondaryTextAttributes,
        section,
        inMentions,
        hasUnread,
        unreadCount
    )
}

/**
 * The location record is reached through an extension ref of the profile ref, typed as
 * ProfileLocationsRecord.
 */
fun profileLocation(profileRef: Ref<TD_MemberProfile>): Ref<ProfileLocationsRecord> {
    return profileRef.toExtensionRef(ProfileLocationsRecord::class)
}

/**
 * Takes the first active location in record order. Returns null when the record, an active
 * location or its resolved location is missing.
 */
fun profileLocation(locationRecord: ProfileLocationsRecord?): String? {
    return locationRecord?.locations?.firstOrNull { it.active() }?.location?.resolveOrNull()?.locationLabel()
}

fun GoToProfileData.asGotoItem(
    weight: Int,
    preferredLanguage: String?,
    userBadgeCache: UserStatusBadgeCache,
    gotoItemPrimaryActionText: String?,
    gotoItemSecondaryActionText: String?,
    location: Location,
    optionalFeatures: OptionalFeaturesVM,
    secondaryTextAttributes: List<ProfileSecondaryTextAttribute> = ProfileSecondaryTextAttribute.entries,
    section: SectionModel? = null,
    inMentions: Boolean = false,
    unread: Boolean = false,
    count: Int? = null
): GotoItem {
    val matchedText = profileMatchedText(preferredLanguage, this)
    val p = profile.resolve()
    val advancedTd = optionalFeatures.isEnabled(OptionalFeature.ADVANCED_TEAM_DIRECTORY).invoke(CellTracker.untrack)
    return GotoItem(
        text = matchedText + (if (maxMatchedUsername && !inMentions) " @${p.username}" else ""),
        weight = weight,
        details = GotoProfile(
            p,
            isStarred = starred,
            localTime = localProfileTime(this.location)
        ),
        section = section,
        visibleText = if (maxMatchedUsername && inMentions) "@${p.username}" else null,
        icon = ChatIcon.Member(p),
        detailsText = secondaryTextAttributes.mapNotNull { item ->
            when (item) {
                // A membership record that does not resolve gives no description line.
                ProfileSecondaryTextAttribute.Description -> membership.resolveOrNull()
                    ?.let { profileDescription(it.memberships, advancedTd) }
                // takeIf yields null when advanced team directory is off, which removes the
                // location line.
                ProfileSecondaryTextAttribute.Location ->
                    this.takeIf { advancedTd }
                        ?.location
                        ?.resolveOrNull()
                        ?.let { profileLocation(it) }
            }
        },
        isStarred = starred,
        count = count,
        statusBadge = profileBadge(p, userBadgeCache),
        isHighlighted = unread,
        primaryActionText = gotoItemPrimaryActionText,
        secondaryActionText = gotoItemSecondaryActionText,
        key = profileContactKey(p),
        location = location
    )
}

/**
 * Same layout as the GoToProfileData overload. hasUnread sets isHighlighted and unreadCount
 * becomes the item count.
 */
fun GotoProfileData.asGotoItem(
    weight: Int,
    preferredLanguage: String?,
    userBadgeCache: UserStatusBadgeCache,
    optionalFeatures: OptionalFeaturesVM,
    gotoItemPrimaryActionText: String?,
    gotoItemSecondaryActionText: String?,
    location: Location,
    secondaryTextAttributes: List<ProfileSecondaryTextAttribute> = ProfileSecondaryTextAttribute.entries,
    section: SectionModel? = null,
    inMentions: Boolean = false,
    hasUnread: Boolean = false,
    unreadCount: Int? = null
): GotoItem {
    val matchedText = profileMatchedText(preferredLanguage, this)
    val p = profile.resolve()
    val advancedTd = optionalFeatures.isEnabled(OptionalFeature.ADVANCED_TEAM_DIRECTORY).invoke(CellTracker.untrack)
    return GotoItem(
        text = matchedText + (if (maxMatchedUsername && !inMentions) " @${p.username}" else ""),
        weight = weight,
        details = GotoProfile(
            p,
            isStarred = starred,
            localTime = localProfileTime(this.location)
        ),
        section = section,
        visibleText = if (maxMatchedUsername && inMentions) "@${p.username}" else null,
        icon = ChatIcon.Member(p),
        detailsText = secondaryTextAttributes.mapNotNull { item ->
            when (item) {
                // Memberships whose team or role does not resolve are dropped first, because the
                // advanced description resolves both for every membership. If none remain, the
                // line is an empty string rather than absent, since joinToString of no groups
                // gives "".
                ProfileSecondaryTextAttribute.Description ->
                    membership
                        ?.resolveOrNull()
                        ?.memberships
                        ?.filter { it.team.resolveOrNull() != null && it.role.resolveOrNull() != null }
                        ?.let { memberships ->
                            profileDescription(memberships, advancedTd)
                        }
                ProfileSecondaryTextAttribute.Location ->
                    this.takeIf { advancedTd }
                        ?.location
                        ?.resolveOrNull()
                        ?.let { profileLocation(it) }
            }
        },
        isStarred = starred,
        count = unreadCount,
        statusBadge = profileBadge(p, userBadgeCache),
        isHighlighted = hasUnread,
        primaryActionText = gotoItemPrimaryActionText,
        secondaryActionText = gotoItemSecondaryActionText,
        key = profileContactKey(p),
        location = location
    )
}

/**
 * For an email match the item's text is the email itself, and the item always navigates to the
 * member page, whatever the navigation flags say. The location line, shown only in advanced mode,
 * comes before the description. Here the membership record is read with resolve rather than
 * resolveOrNull. A null location label is dropped by listOfNotNull.
 */
fun GoToProfileEmailData.asGotoItem(
    weight: Int,
    userBadgeCache: UserStatusBadgeCache,
    optionalFeatures: OptionalFeaturesVM,
    section: SectionModel?,
    gotoItemPrimaryActionText: String?,
    gotoItemSecondaryActionText: String?
): GotoItem {
    val matchedText = email
    val p = profile.resolve()
    val advancedTd = optionalFeatures.isEnabled(OptionalFeature.ADVANCED_TEAM_DIRECTORY).invoke(CellTracker.untrack)
    return GotoItem(
        text = matchedText,
        weight = weight,
        details = GotoProfile(
            p,
            isStarred = starred,
            localTime = localProfileTime(location)
        ),
        icon = ChatIcon.Member(p),
        detailsText = listOfNotNull(
            if (advancedTd) profileLocation(location?.resolve()) else null,
            profileDescription(membership.resolve().memberships, advancedTd)
        ),
        isStarred = starred,
        statusBadge = profileBadge(p, userBadgeCache),
        primaryActionText = gotoItemPrimaryActionText,
        secondaryActionText = gotoItemSecondaryActionText,
        section = section,
        key = profileContactKey(p),
        location = Navigator.m.member(p.username)
    )
}

/**
 * The membership record is reached the same way, as an extension ref typed as
 * ProfileMembershipRecord.
 */
fun profileMembership(profileRef: Ref<TD_MemberProfile>): Ref<ProfileMembershipRecord> {
    return profileRef.toExtensionRef(ProfileMembershipRecord::class)
}

/**
 * For callers holding only a profile ref. A membership record that cannot be resolved yields null.
 */
fun profileDescription(profileRef: Ref<TD_MemberProfile>, advancedTd: Boolean): String? {
    return profileDescription(profileMembership(profileRef).resolveOrNull()?.memberships, advancedTd)
}

/**
 * Returns the cache's reactive status property for the profile id, so the badge can follow status
 * changes.
 */
fun profileBadge(profile: TD_MemberProfile, userBadgeCache: UserStatusBadgeCache): Property<UserStatusBadge?> =
    userBadgeCache.getStatus(profile.id)

/**
 * Uses the profile only when the item's details are a GotoProfile. Any other details pass null,
 * which leaves only the cached user badge.
 */
fun profileBadgeVm(me: String, goto: GotoItem, userBadge: UserStatusBadge?): StatusBadge? {
    val profile = (goto.details as? GotoProfile)?.profile
    return profileBadgeVm(me, profile, userBadge)
}

/**
 * The current user gets the "me" badge first, then an inactive account gets the quit icon; both
 * cases ignore userBadge. A null profile falls through to userBadge, and a null userBadge yields
 * null.
 */
fun profileBadgeVm(me: String, profile: TD_MemberProfile?, userBadge: UserStatusBadge?): StatusBadge? {
    return when {
        profile != null && profile.isMe(me) -> StatusBadge(
            null,
            StatusColor.Me,
            "me",
            null
        )
        profile != null && !profile.isActive -> StatusBadge(
            CircletFontIconTypeface.QUIT_SMALL,
            StatusColor.Unavailable,
            "Deactivated account",
            null
        )
        else -> userBadge?.toStatusBadge()
    }
}

/**
 * Inbox on gives "Open profile" with no secondary action. Otherwise the ProfilePrimaryNavigation
 * flag gives profile then chat, and without it chat then profile.
 */
fun getProfilePrimarySecondaryActionText(workspace: Workspace): Pair<String, String?> {
    val isEnabledInbox = workspace.chatVm.contactList.inboxEnabled.value
    return when {
        isEnabledInbox -> "Open profile" to null
        workspace.featureFlags.isEnabled(InternalFeatureFlag.ProfilePrimaryNavigation).value -> "Open profile" to "Open chat"
        else -> "Open chat" to "Open profile"
    }
}

/**
 * Chat is the target only when both the ProfilePrimaryNavigation flag and the inbox are off. Every
 * other combination opens the member page, which matches the "Open profile" primary label chosen
 * in getProfilePrimarySecondaryActionText.
 */
fun getProfileItemPrimaryLocation(workspace: Workspace, username: String): Location {
    return when {
        !workspace.featureFlags.isEnabled(InternalFeatureFlag.ProfilePrimaryNavigation).value &&
                !workspace.chatVm.contactList.inboxEnabled.value -> Navigator.im.p2pChat(username)
        else -> Navigator.m.member(username)
    }
}

fun profileGotoItemWeight(
    score: Int,
    starred: Boolean,
    starredTeamMember: Boolean,
    forEmptyPattern: Boolean,
    isActive: Boolean = true,
    thisIsMe: Boolean = false,
    recent: Boolean = false,
    unread: Boolean = false
): Int {
    // An empty pattern or a positive score selects 33554432; a zero or negative score with a
    // pattern selects 262144.
    val entityWeight = if (forEmptyPattern || score > 0) {
        33554432
    } else {
        262144
    }
    // The score and each flag are combined bitwise into the entity weight
    return withStar(entityWeight, starred) or
            // Example: score 5 with a pattern, not starred and other flags at their defaults gives
            // withStar(33554432, false) ORed with 5. Because 33554432 has no low bits set, the
            // score stays readable in the low bits. Being unread ORs in 67108864 and being
            // inactive ORs in 1073741824.
            score or
            (if (!isActive) 1073741824 else 0) or
            (if (thisIsMe) 672661506 else 0) or
            (if (starredTeamMember) 16 else 0) or
            (if (recent) 32 else 0) or
            (if (unread) 67108864 else 0)
}

/**
 * The words that, typed after a name, tell that a member is looked for (the title and key of the
 * people scope); the name is matched without them.
 */
fun getProfileContextTerms(): Array<String> = arrayOf(gotoProfileScope.title, gotoProfileScope.key)

/**
 * A path of "X/Y" with a resolvable time zone gives "X/Y, 14:05 local time". Without a time zone
 * the label is just the path.
 */
fun TD_Location.locationLabel(): String {
    return slashSeparatedPath() + locationTime()
}

fun getProfileMatchResult(
    profile: TD_MemberProfile,
    matcher: PatternMatcher,
    noneMatchesEmptyPattern: Boolean = true,
    preferredLanguage: String?
): ProfileMatchResult? {
    // When matcher.isEmpty() and noneMatchesEmptyPattern are both true, no profile matches.
    if (matcher.isEmpty() && noneMatchesEmptyPattern) {
        return null
    }
    // The candidates are the primary name with no language, followed by each language entry that
    // has a name. The list is therefore never empty, which keeps the !! below from failing.
    val langsMatch = (mutableListOf<Pair<TD_ProfileName, TD_ProfileLanguage?>>(profile.name to null) +
            profile.languages.mapNotNull { lang -> lang.name?.let { it to lang } })
        .map { (name, lang) ->
            val (weight, nameValue) = getProfileNameMatch(matcher, name.firstName, name.lastName)
            Triple(weight, nameValue, lang)
        }
    val maxLangMatch = langsMatch.maxByOrNull { it.first }!!
    val usernameMatch = matcher.matchResult(profile.username)
    // Example: the best name scores 5 and the username scores 7, so the result is 7. The username
    // is kept because 7 > 2, and the final flag is true because the username beat the name. A tie
    // keeps the flag false. If both scores are 0 or below, the result is null.
    return maxOf(maxLangMatch.first, usernameMatch).takeIf { it > 0 }?.let { matchResult ->
        ProfileMatchResult(
            matchResult,
            profile.fullname(preferredLanguage),
            maxLangMatch.third,
            if (usernameMatch > 2) profile.username else null,
            usernameMatch > maxLangMatch.first
        )
    }
}

/**
 * The display is the full name in the preferred language. When the best-matching name has a
 * language other than the preferred one and has a name, that name is printed in parentheses after
 * it. Equal ids, including both being null, give the plain full name.
 */
private fun profileMatchedText(
    preferredLanguage: String?,
    profileData: GotoProfileData
): String {
    return with(profileData) {
        when {
            (maxMatchedLanguageName?.language?.id == preferredLanguage) ->
                profile.resolve().fullname(preferredLanguage)
            (maxMatchedLanguageName?.name != null) ->
                profile.resolve().fullname(preferredLanguage) + " (${print(maxMatchedLanguageName!!.name!!)})"
            else ->
                profile.resolve().fullname(preferredLanguage)
        }
    }
}

/**
 * Same selection as the GotoProfileData overload, for GoToProfileData.
 */
private fun profileMatchedText(
    preferredLanguage: String?,
    profileData: GoToProfileData
): String {
    return with(profileData) {
        when {
            (maxMatchedLanguageName?.language?.id == preferredLanguage) ->
                profile.resolve().fullname(preferredLanguage)
            (maxMatchedLanguageName?.name != null) ->
                profile.resolve().fullname(preferredLanguage) + " (${print(maxMatchedLanguageName!!.name!!)})"
            else ->
                profile.resolve().fullname(preferredLanguage)
        }
    }
}

/**
 * Builds the suffix appended to the location path: ", HH:mm local time" in the location's zone, or
 * an empty string when no zone is found.
 */
private fun TD_Location.locationTime(): String {
    val timezone = locationTimezone()
    return if (timezone != null) {
        val localTime = ANow
            .withZone(timezone)
            .format(DateFormat.HOURS_AND_MINUTES)
        ", $localTime local time"
    } else {
        ""
    }
}

/**
 * Every rawPath element is mapped through the closure before firstOrNull picks the first non-null
 * zone. The result is null when no element yields a zone.
 */
private fun TD_Location.locationTimezone(): ATimeZone? =
    rawPath()
        .map(GotoProfileUtilsLocationTimezoneClosure)
        .firstOrNull { it != null }

/**
 * Scores both "first last" and "last first" and keeps the higher score. The returned text is
 * always "first last", whichever order matched best. The list always has two entries, so !! holds.
 */
private fun getProfileNameMatch(
    matcher: PatternMatcher,
    firstName: String,
    lastName: String
): Pair<Int, String> {
    val listOf = listOf("${firstName} ${lastName}", "${lastName} ${firstName}")
    val maxBy1 = listOf.map { p -> matcher.matchResult(p) }.maxByOrNull { it }!!
    val maxBy = maxBy1 to "${firstName} ${lastName}"
    return maxBy
}

/**
 * Follows the same first-active-location path as profileLocation, and returns null if any step is
 * missing. The result fills GotoProfile.localTime.
 */
private fun localProfileTime(locationRef: Ref<ProfileLocationsRecord>?): String? =
    locationRef?.resolveOrNull()
        ?.locations
        ?.firstOrNull { it.active() }
        ?.location
        ?.resolveOrNull()
        ?.localTime()

/**
 * Unlike locationTime, returns only the bare HH:mm string, or null when there is no zone.
 */
private fun TD_Location.localTime(): String? {
    val timezone = locationTimezone()
    val localTime = if (timezone != null) {
        ANow
            .withZone(timezone)
            .format(DateFormat.HOURS_AND_MINUTES)
    } else {
        null
    }
    return localTime
}
