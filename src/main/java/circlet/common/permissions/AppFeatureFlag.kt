/*
 * Declares the application's feature flags as singleton objects nested in one class. Each object
 * passes fixed metadata to the FeatureFlag base type: a string name, a description, a
 * FeatureFlagStatus, an owner string, and optionally a since date built by ffDate and an
 * issueNumber. No code here reads, stores or toggles a flag; callers reach each one by its
 * qualified name, such as AppFeatureFlag.Conference. Kotlin initializes each nested object on
 * first access, so a flag does no work until something references it. The companion's needsRefresh
 * takes a flag's string name rather than one of these objects.
 */
package circlet.common.permissions

import runtime.featureFlags.FeatureFlag
import runtime.featureFlags.FeatureFlagStatus
import runtime.featureFlags.ffDate

/**
 * Serves only as a namespace. It has no properties or constructor parameters, so the flags live
 * entirely in the nested objects and the companion.
 */
class AppFeatureFlag {
    /**
     * Holds the one class-level function, which is called as AppFeatureFlag.needsRefresh without
     * an instance.
     */
    companion object {
        /**
         * Returns false for every flagName without reading the argument or any flag object. For
         * example, needsRefresh("CONFERENCE") and a call with a name that matches no flag both
         * give false, so any caller branching on it takes the no-refresh path.
         */
        fun needsRefresh(flagName: String): Boolean = false
    }

    /**
     * Passes five positional arguments and no issueNumber, so that value is left to the
     * FeatureFlag constructor. Its description marks it as a debugging aid that narrows profile
     * search in go-to.
     */
    object GotoSearchProfilesFtsOnly : FeatureFlag(
        "GOTO_SEARCH_PROFILES_FTS_ONLY",
        "GOTO: search profiles only with Elastic search (for debugging purposes)",
        FeatureFlagStatus.EXPERIMENTAL,
        "Peter Hollis",
        ffDate(2023, 3, 3)
    )

    /**
     * Most name strings in this file are upper snake case and mirror the object name. The string,
     * not the Kotlin identifier, is what a name-based call such as needsRefresh receives, so
     * renaming the object leaves that key unchanged.
     */
    object Conference : FeatureFlag(
        "CONFERENCE",
        "Video calls",
        FeatureFlagStatus.WIP,
        "Oscar Brandt",
        ffDate(2020, 12, 25)
    )

    /**
     * This is one of several Conference-prefixed flags. Nothing in these declarations ties it to
     * Conference, so a check of this flag says nothing about Conference itself.
     */
    object ConferenceCustomBackgrounds : FeatureFlag(
        "CONFERENCE_CUSTOM_BACKGROUNDS",
        "Video calls: custom backgrounds",
        FeatureFlagStatus.WIP,
        "Liam Carver",
        ffDate(2021, 8, 11)
    )

    object ConferenceSharedContent : FeatureFlag(
        "CONFERENCE_SHARED_CONTENT",
        "Video calls: shared content",
        FeatureFlagStatus.WIP,
        "Liam Carver",
        ffDate(2022, 3, 24)
    )

    /**
     * Its since date comes before that of ConferenceCustomBackgrounds' sibling
     * ConferenceSharedContent. Declaration order here follows no date order, so a reader should
     * not assume the list is chronological.
     */
    object ConferenceCustomBackgroundsBundledImages : FeatureFlag(
        "CONFERENCE_CUSTOM_BACKGROUNDS_BUNDLED_IMAGES",
        "Video calls: custom backgrounds bundled images",
        FeatureFlagStatus.WIP,
        "Liam Carver",
        ffDate(2021, 2, 10)
    )

    object ConferenceGroupCallsUnlimitedParticipants : FeatureFlag(
        "CONFERENCE_GROUP_CALLS_UNLIMITED_PARTICIPANTS",
        "Video calls: unlimited participants in group calls",
        FeatureFlagStatus.WIP,
        "Oscar Brandt",
        ffDate(2022, 8, 9)
    )

    /**
     * Uses only four arguments, dropping both since and issueNumber. It is the only Conference
     * flag with INTERNAL status; the other five are WIP.
     */
    object ConferenceInternalOnlyForUiTests : FeatureFlag(
        "CONFERENCE_INTERNAL_ONLY_FOR_UI_TESTS",
        "Video calls: internal features only for UI tests. <username>, you don't need it!",
        FeatureFlagStatus.INTERNAL,
        "Oscar Brandt"
    )

    object IssuePreviewList : FeatureFlag(
        "ISSUE_PREVIEW_LIST",
        "Planning: new issue list view",
        FeatureFlagStatus.WIP,
        "Nora Whitfield",
        ffDate(2022, 1, 30)
    )

    /**
     * The object is named MergeRequestCodeIssues but its string is CODE_ISSUES. A text search for
     * the object's spelling will not find the string.
     */
    object MergeRequestCodeIssues : FeatureFlag(
        "CODE_ISSUES",
        "Code issues",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2023, 8, 20)
    )

    object PackagesGranularPermissions : FeatureFlag(
        "PACKAGES_GRANULAR_PERMISSIONS",
        "Granular permissions for packages",
        FeatureFlagStatus.WIP,
        "Hugo Mercer",
        ffDate(2023, 3, 9)
    )

    /**
     * The sixth positional argument fills issueNumber. The same parameter is passed by name in
     * AutomationExportScriptModel further down.
     */
    object MirrorFileRepositories : FeatureFlag(
        "MIRROR_FILE_REPOSITORIES",
        "Enables mirroring of external HTTP repositories",
        FeatureFlagStatus.WIP,
        "Felix Gardner",
        ffDate(2023, 10, 26),
        16997
    )

    object PackagesVulnerabilities : FeatureFlag(
        "PACKAGES_VULNERABILITIES",
        "Show vulnerabilities for package dependencies",
        FeatureFlagStatus.WIP,
        "Simon Archer",
        ffDate(2021, 8, 2)
    )

    object CalendarNewTeamView : FeatureFlag(
        "CALENDAR_NEW_TEAM_VIEW",
        "New team calendar view",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2022, 11, 18),
        16971
    )

    /**
     * The issueNumber shares a line with the date. Argument position, not layout, decides which
     * parameter each value fills.
     */
    object CalendarNewModel : FeatureFlag(
        "CALENDAR_NEW_MODEL",
        "Multiple calendars and ICS import",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2022, 3, 17), 16018
    )

    object CalendarAutoImportIcs : FeatureFlag(
        "CALENDAR_AUTO_IMPORT_ICS",
        "ICS automatic import for calendars",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2022, 6, 9), 15043
    )

    object CalendarTodosInCaldav : FeatureFlag(
        "CALENDAR_TODOS_IN_CALDAV",
        "Calendar: To-Do items in CalDAV",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2022, 11, 8), 19521
    )

    object ProfileActivityFeed : FeatureFlag(
        "PROFILE_ACTIVITY_FEED",
        "See one's code reviews, merge requests, commits, issues on their profile page",
        FeatureFlagStatus.WIP,
        "Ray Porter",
        ffDate(2020, 10, 19)
    )

    /**
     * This INTERNAL flag's description says the setting currently applies to one kind of
     * installation only.
     */
    object AutomationK8sConfiguration : FeatureFlag(
        "AUTOMATION_K8S_CONFIGURATION",
        "Specifying settings for K8s compute resources in automation page. Currently works only for RD on-prem installation.",
        FeatureFlagStatus.INTERNAL,
        "Tom Keller",
        ffDate(2022, 9, 19)
    )

    /**
     * The owner string can hold more than one person joined by a slash, and GrazieIntegrations
     * joins two with a comma. Owner formats therefore vary, and nothing in this file splits or
     * parses them.
     */
    object ProjectScopedAutomationWorkers : FeatureFlag(
        "PROJECT_SCOPED_AUTOMATION_WORKERS",
        "Project-scoped automation workers",
        FeatureFlagStatus.INTERNAL,
        "Paul Becker / Tom Keller",
        ffDate(2021, 7, 27)
    )

    /**
     * Its description says it disables UI. The flag therefore reads the reverse way from most
     * here: switching it on is described as removing behaviour, not adding it.
     */
    object AutomationTestsUiKillSwitch : FeatureFlag(
        "AUTOMATION_TESTS_UI_KILL_SWITCH",
        "Disable UI for executed tests in a job execution",
        FeatureFlagStatus.INTERNAL,
        "Gavin Shaw",
        ffDate(2023, 2, 15)
    )

    object PushNotificationTracking : FeatureFlag(
        "PUSH_NOTIFICATION_TRACKING",
        "Push notifications v2: active clients tracking, self-diagnostics and more settings",
        FeatureFlagStatus.WIP,
        "Colin Fraser",
        ffDate(2021, 2, 15),
        7198
    )

    object ChatMessagesListV2 : FeatureFlag(
        "CHAT_MESSAGES_LIST_V2",
        "Chat: virtualized messages list",
        FeatureFlagStatus.WIP,
        "Derek Holt",
        ffDate(2022, 7, 7),
        16034
    )

    object InlineThreads : FeatureFlag(
        "INLINE_THREADS",
        "Chat: inline threads",
        FeatureFlagStatus.WIP,
        "Derek Holt",
        ffDate(2023, 10, 2),
        28291
    )

    /**
     * This is part 1 of a contact-list series. Part 3 is ChatCodeReviewContactV3, whose string
     * does not follow this object's naming.
     */
    object ChatIssueContactV3 : FeatureFlag(
        "CHAT_ISSUE_CONTACT_V3",
        "Chat: updated contact list pt. 1 (issue contact)",
        FeatureFlagStatus.EXPERIMENTAL,
        "Derek Holt",
        ffDate(2023, 7, 28),
        27442
    )

    /**
     * The object ends in ContactV3, while its string is CHAT_UPDATED_CONTACT_LIST_PT3. Both
     * spellings are needed when searching for uses.
     */
    object ChatCodeReviewContactV3 : FeatureFlag(
        "CHAT_UPDATED_CONTACT_LIST_PT3",
        "Chat: updated contact list pt. 3 (code review contact)",
        FeatureFlagStatus.EXPERIMENTAL,
        "Derek Holt",
        ffDate(2023, 9, 1),
        27366
    )

    /**
     * The string NEW_EDITOR_UI carries no documents prefix, unlike the object name.
     */
    object DocumentsNewEditorUi : FeatureFlag(
        "NEW_EDITOR_UI",
        "New UI for documents editor",
        FeatureFlagStatus.WIP,
        "Simon Archer",
        ffDate(2023, 2, 21),
        19015
    )

    object Tables : FeatureFlag(
        "TABLES",
        "Space Tables",
        FeatureFlagStatus.WIP,
        "Martin Pryce",
        ffDate(2021, 2, 22),
        16109
    )

    object MeetingEvents : FeatureFlag(
        "MEETING_EVENTS",
        "Subscriptions for meetings",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2021, 5, 13),
        10561
    )

    object MeetingUserStatus : FeatureFlag(
        "MEETING_USER_STATUS",
        "User status for meetings",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2022, 11, 15),
        19828
    )

    object LocationInWorkingHours : FeatureFlag(
        "LOCATION_IN_WORKING_HOURS",
        "Location in work schedule",
        FeatureFlagStatus.WIP,
        "Ian Doyle",
        ffDate(2022, 12, 5),
        19836
    )

    /**
     * This flag is WIP while the neighbouring FractionCustomField is INTERNAL, even though the two
     * share an owner and kind.
     */
    object ContactCustomField : FeatureFlag(
        "CONTACT_CUSTOM_FIELD",
        "Contact custom field",
        FeatureFlagStatus.WIP,
        "Neil Foster",
        ffDate(2021, 7, 27),
        4538
    )

    object FractionCustomField : FeatureFlag(
        "FRACTION_CUSTOM_FIELD",
        "Fraction custom field",
        FeatureFlagStatus.INTERNAL,
        "Neil Foster",
        ffDate(2021, 8, 30),
        6511
    )

    /**
     * Its description calls it artificial: it marks a group of users rather than gating a feature.
     * IsStartupOfferUser below is built the same way for organisations.
     */
    object IsInsider : FeatureFlag(
        "IS_INSIDER",
        "An artificial feature flag to distinguish insider in Space",
        FeatureFlagStatus.EXPERIMENTAL,
        "Martin Pryce",
        ffDate(2021, 9, 29)
    )

    object IsStartupOfferUser : FeatureFlag(
        "IS_STARTUP_OFFER_USER",
        "An artificial feature flag to distinguish organisations using JetBrains Startup Offer",
        FeatureFlagStatus.EXPERIMENTAL,
        "Martin Pryce",
        ffDate(2021, 12, 27)
    )

    object RdOpenTimelineTab : FeatureFlag(
        "RD_OPEN_TIMELINE_TAB",
        "Opens timeline tab with 'Open in IDE button'",
        FeatureFlagStatus.EXPERIMENTAL,
        "Owen Barker",
        ffDate(2023, 8, 18)
    )

    /**
     * CsatWidget and NpsWidget share status, owner and since date but carry different
     * issueNumbers. Each object stands on its own, so changing one has no effect on the other.
     */
    object CsatWidget : FeatureFlag(
        "CSAT_WIDGET",
        "CSAT widget",
        FeatureFlagStatus.INTERNAL,
        "Rupert Stone",
        ffDate(2022, 7, 18),
        10986
    )

    object NpsWidget : FeatureFlag(
        "NPS_WIDGET",
        "NPS widget",
        FeatureFlagStatus.INTERNAL,
        "Rupert Stone",
        ffDate(2022, 7, 18),
        10988
    )

    /**
     * It carries the same issueNumber as CodeNavigationInMergeRequests further down. A shared
     * issueNumber is allowed, since nothing here requires the values to be unique.
     */
    object PolarisCodeNavigation : FeatureFlag(
        "POLARIS_CODE_NAVIGATION",
        "Code navigation using Polaris",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2022, 7, 18),
        15483
    )

    object DockerRegistryConnection : FeatureFlag(
        "DOCKER_REGISTRY_CONNECTION",
        "UI to add credentials for Docker Registries",
        FeatureFlagStatus.WIP,
        "Tom Keller",
        ffDate(2022, 7, 25),
        15357
    )

    object SpaceMarketingBanner : FeatureFlag(
        "SPACE_MARKETING_BANNER",
        "What is Space and marketing description banner on the dashboard",
        FeatureFlagStatus.EXPERIMENTAL,
        "Ben Wallace",
        ffDate(2022, 11, 23),
        19069
    )

    /**
     * The object is SavedMessages, but its string is BOOKMARKED_CHANNEL_MESSAGES.
     */
    object SavedMessages : FeatureFlag(
        "BOOKMARKED_CHANNEL_MESSAGES",
        "Chat: saved messages",
        FeatureFlagStatus.EXPERIMENTAL,
        "Carl Jensen",
        ffDate(2023, 1, 13)
    )

    /**
     * The string writes TIMETRACKING as one word, while the object splits it as TimeTracking.
     */
    object TimeTrackingReport : FeatureFlag(
        "TIMETRACKING_REPORT",
        "Time-tracking reports",
        FeatureFlagStatus.WIP,
        "Frank Moody",
        ffDate(2022, 11, 21),
        15564
    )

    object RdIdeLogs : FeatureFlag(
        "RD_IDE_LOGS",
        "Download IDE logs",
        FeatureFlagStatus.INTERNAL,
        "Greg Walsh",
        ffDate(2023, 1, 3)
    )

    object DeploymentsEE : FeatureFlag(
        "DEPLOYMENTS_EE",
        "Enterprise-level deployments administration",
        FeatureFlagStatus.INTERNAL,
        "Jack Turner",
        ffDate(2023, 1, 9),
        21411
    )

    object TodoRemindMe : FeatureFlag(
        "TODO_REMIND_ME",
        "To-Do: remind me",
        FeatureFlagStatus.WIP,
        "Carl Jensen",
        ffDate(2023, 3, 20),
        23867
    )

    object ThumbnailerPreviews : FeatureFlag(
        "THUMBNAILER_PREVIEWS",
        "Use thumbnailer service for previews creation",
        FeatureFlagStatus.WIP,
        "Leo Hartman",
        ffDate(2023, 9, 1),
        23668
    )

    /**
     * Uses four arguments with no since date, like the Conference UI-tests flag.
     */
    object VcsHookServer : FeatureFlag(
        "VCS_HOOK_SERVER",
        "Show VCS hook server option in repository settings",
        FeatureFlagStatus.EXPERIMENTAL,
        "Miles Dawson"
    )

    object FirstImpressionsWidget : FeatureFlag(
        "FIRST_IMPRESSIONS_WIDGET",
        "A quick customer satisfaction survey",
        FeatureFlagStatus.INTERNAL,
        "Rupert Stone",
        ffDate(2023, 5, 12),
        18697
    )

    object SetupDemoProject : FeatureFlag(
        "SETUP_DEMO_PROJECT",
        "A widget on the landing page that initiates creation of a demo project",
        FeatureFlagStatus.WIP,
        "Rupert Stone",
        ffDate(2023, 5, 22),
        25676
    )

    /**
     * ChatMarkdownPopupToolbar, ChatWYSIWYG and IssuesWYSIWYG all pass the same issueNumber. An
     * issueNumber can therefore group several flags.
     */
    object ChatMarkdownPopupToolbar : FeatureFlag(
        "CHAT_MARKDOWN_POPUP_TOOLBAR",
        "Markdown toolbar in chat",
        FeatureFlagStatus.WIP,
        "Noel Bishop",
        ffDate(2023, 5, 22),
        25089
    )

    object ChatWYSIWYG : FeatureFlag(
        "CHAT_WYSIWYG",
        "WYSIWYG in chats",
        FeatureFlagStatus.WIP,
        "Noel Bishop",
        ffDate(2023, 7, 6),
        25089
    )

    object IssuesWYSIWYG : FeatureFlag(
        "ISSUES_WYSIWYG",
        "WYSIWYG in issues",
        FeatureFlagStatus.WIP,
        "Noel Bishop",
        ffDate(2023, 9, 6),
        25089
    )

    /**
     * ExternalIssueTrackersBanners below reuses this flag's issueNumber and owner. The two are
     * still separate objects that are checked independently.
     */
    object ExternalIssueTrackers : FeatureFlag(
        "EXTERNAL_ISSUE_TRACKERS",
        "External issue trackers",
        FeatureFlagStatus.WIP,
        "Neil Foster",
        ffDate(2023, 5, 22),
        19275
    )

    object ExternalIssueTrackersBanners : FeatureFlag(
        "EXTERNAL_ISSUE_TRACKERS_BANNERS",
        "External issue trackers banners",
        FeatureFlagStatus.WIP,
        "Neil Foster",
        ffDate(2023, 8, 21),
        19275
    )

    /**
     * The object name and the string DOCUMENTS_GEC share no words. The flag also omits
     * issueNumber.
     */
    object GrazieIntegrations : FeatureFlag(
        "DOCUMENTS_GEC",
        "Grammar error corrections and text completion with Grazie",
        FeatureFlagStatus.WIP,
        "Simon Archer, Clara Benson",
        ffDate(2023, 8, 25)
    )

    object OpenReviewInIde : FeatureFlag(
        "OPEN_REVIEW_IN_IDE",
        "Open Review in IDE",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2023, 6, 8),
        7881
    )

    object StartCodingButtonOnRepositoryDetails : FeatureFlag(
        "START_CODING_BUTTON_ON_REPOSITORY_DETAILS",
        "\"Start coding\" button on repository details",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2023, 8, 14),
        27135
    )

    /**
     * The object ends in InIssue, while its string ends in ON_ISSUE.
     */
    object StartCodingButtonInIssue : FeatureFlag(
        "START_CODING_BUTTON_ON_ISSUE",
        "\"Start coding\" button on issue details",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2023, 9, 25),
        25914
    )

    /**
     * This INTERNAL flag is described as disabling preview generation, so enabling it is described
     * as turning a behaviour off.
     */
    object ImagePreviewsKillSwitch : FeatureFlag(
        "IMAGE_PREVIEWS_KILL_SWITCH",
        "Disable preview generation for uploaded images",
        FeatureFlagStatus.INTERNAL,
        "Leo Hartman",
        ffDate(2023, 9, 1),
        26611
    )

    object ComputeConnectionsConfiguration : FeatureFlag(
        "COMPUTE_CONNECTIONS_CONFIGURATION",
        "UI to manage compute connections. Currently needed for RD.",
        FeatureFlagStatus.INTERNAL,
        "Tom Keller",
        ffDate(2023, 6, 14)
    )

    /**
     * The trailing comma after the last argument is accepted by Kotlin and adds no argument.
     */
    object EagerCodeReviewAiAnalysis : FeatureFlag(
        "EAGER_CODE_REVIEW_AI_ANALYSIS",
        "Eagerly run AI analysis upon code review creation",
        FeatureFlagStatus.EXPERIMENTAL,
        "Roy Chandler",
        ffDate(2023, 7, 25),
        28131,
    )

    object ApplicationGpgKeys : FeatureFlag(
        "APPLICATION_GPG_KEYS",
        "Application GPG keys",
        FeatureFlagStatus.WIP,
        "Sean Bradley",
        ffDate(2023, 8, 8),
        27060
    )

    /**
     * Passes null for issueNumber explicitly, which shows that the parameter accepts null.
     */
    object PartialUserPresence : FeatureFlag(
        "PARTIAL_USER_PRESENCE",
        "Track only required user presences instead of all org users",
        FeatureFlagStatus.INTERNAL,
        "Todd Ellis",
        ffDate(2023, 9, 6),
        null
    )

    /**
     * The string is CODE_NAVIGATION_MERGE_REQUESTS without IN. The issueNumber matches
     * PolarisCodeNavigation.
     */
    object CodeNavigationInMergeRequests : FeatureFlag(
        "CODE_NAVIGATION_MERGE_REQUESTS",
        "Code navigation in merge requests",
        FeatureFlagStatus.WIP,
        "Wade Harper",
        ffDate(2023, 8, 2),
        15483
    )

    /**
     * The string puts ARENAS first and reverses the order of the object name's words.
     */
    object CleanupDisconnectedArenas : FeatureFlag(
        "ARENAS_CLEANUP_DISCONNECTED",
        "Arenas: cleanup disconnected",
        FeatureFlagStatus.WIP,
        "Ivy Sutton",
        ffDate(2023, 10, 11),
        25460
    )

    object ConnectBranchToIssue : FeatureFlag(
        "CONNECT_BRANCH_TO_ISSUE",
        "Connect branch to issue",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2023, 8, 29),
        27861
    )

    /**
     * The string shortens Repository to REPO.
     */
    object RepositoryScopedParameters : FeatureFlag(
        "REPO_SCOPED_PARAMETERS",
        "Repository-scoped parameters",
        FeatureFlagStatus.INTERNAL,
        "Jack Turner",
        ffDate(2023, 8, 10),
        18493
    )

    /**
     * The string is camel case, not upper snake like most here. Its exact spelling matters
     * wherever the name is compared.
     */
    object ChatToInboxMigration : FeatureFlag(
        "ChatToInboxMigration",
        "Chat -> Inbox: New entry-point for unread notifications in Space, without the chat",
        FeatureFlagStatus.WIP,
        "Colin Fraser",
        ffDate(2023, 10, 20),
        30563,
    )

    /**
     * Shares its issueNumber with ChatToInboxMigration. Its description sets it against an
     * organization-wide chat disable, keeping chats on for whoever has the flag.
     */
    object ChatToInboxMigrationOverride : FeatureFlag(
        "ChatToInboxMigrationOverride",
        "Keep Chats enabled even they are disabled for the entire organization",
        FeatureFlagStatus.INTERNAL,
        "Colin Fraser",
        ffDate(2023, 10, 20),
        30563,
    )

    /**
     * Any reference to this object triggers a deprecation warning carrying the message below, but
     * the object still builds and works as before. It passes since with a trailing comma and no
     * issueNumber.
     */
    @Deprecated("Specialized feature flags with [FeatureFlagStatus.EXPERIMENTAL] or [FeatureFlagStatus.WIP] should be used instead of this flag.")
    object ExperimentalHttpApi : FeatureFlag(
        "EXPERIMENTAL_HTTP_API",
        "Experimental HTTP API",
        FeatureFlagStatus.EXPERIMENTAL,
        "Rex Waller",
        ffDate(2023, 9, 18),
    )

    object DocumentsTableOfContents : FeatureFlag(
        "DOCUMENTS_TABLE_OF_CONTENTS",
        "Table of contents for documents",
        FeatureFlagStatus.WIP,
        "Dean Morrow",
        ffDate(2023, 10, 3),
        23929,
    )

    /**
     * OptionalFeatures and TurnOffBlogsCalendarsAdvancedTdForNewOrgs share owner and issueNumber.
     */
    object OptionalFeatures : FeatureFlag(
        "OPTIONAL_FEATURES",
        "Optional features",
        FeatureFlagStatus.WIP,
        "Neil Foster",
        ffDate(2023, 10, 6),
        30339,
    )

    object TurnOffBlogsCalendarsAdvancedTdForNewOrgs: FeatureFlag(
        "TURN_OFF_BLOGS_CALENDARS_ADVANCED_TD_FOR_NEW_ORGS",
        "Turn Off Blogs, Calendars, Advanced TD for new orgs",
        FeatureFlagStatus.WIP,
        "Neil Foster",
        ffDate(2023, 10, 11),
        30339,
    )

    /**
     * Named arguments show the parameter order: name, description, status, owner, since. The
     * positional declarations follow this order.
     */
    object CalendarVmIncrementalUpdates : FeatureFlag(
        name = "CALENDAR_VM_INCREMENTAL_UPDATES",
        description = "Incremental updates switch for calendar Vm",
        status = FeatureFlagStatus.WIP,
        owner = "Leo Hartman",
        since = ffDate(2023, 12, 1),
    )

    /**
     * The optional trailing number is given here by its parameter name, issueNumber.
     */
    object AutomationExportScriptModel : FeatureFlag(
        name = "AUTOMATION_EXPORT_SCRIPT_MODEL",
        description = "Job script model export",
        status = FeatureFlagStatus.WIP,
        owner = "Jack Turner",
        since = ffDate(2023, 10, 26),
        issueNumber = 30640
    )

    /**
     * Passes name through since as named arguments and leaves out issueNumber.
     */
    object RemoveRestrictionsForSomeFeatures1 : FeatureFlag(
        name = "REMOVE_RESTRICTIONS_FOR_SOME_FEATURES1",
        description = "Remove restrictions for some features iteration 1",
        status = FeatureFlagStatus.WIP,
        owner = "Hank Newton",
        since = ffDate(2023, 10, 17)
    )

    /**
     * Like PartialUserPresence, it passes null as the issueNumber instead of omitting it.
     */
    object ReadRevisionsInReview : FeatureFlag(
        "READ_REVISIONS_IN_REVIEW",
        "Read revisions in review",
        FeatureFlagStatus.WIP,
        "Miles Dawson",
        ffDate(2023, 10, 26),
        null
    )

    /**
     * The trailing comma after since does not supply an issueNumber.
     */
    object RdLogsTab : FeatureFlag(
        "RD_LOGS_TAB",
        "New layout for RD logs",
        FeatureFlagStatus.WIP,
        "Greg Walsh",
        ffDate(2023, 10, 24),
    )

    /**
     * This flag and TurnOffAutomationForNewOrgs form a pair. Both omit since and issueNumber, and
     * nothing here links them.
     */
    object OptionalFeatureAutomation : FeatureFlag(
        "OPTIONAL_FEATURE_AUTOMATION",
        "Optional Feature: Automation",
        FeatureFlagStatus.WIP,
        "Earl Fisher"
    )

    object TurnOffAutomationForNewOrgs : FeatureFlag(
        "TURN_OFF_AUTOMATION_FOR_NEW_ORGS",
        "Turn off Automation for new organizations",
        FeatureFlagStatus.WIP,
        "Earl Fisher"
    )

    /**
     * Mirrors the automation pair for documents: an optional-feature flag followed by a
     * turn-off-for-new-orgs flag, each with four arguments.
     */
    object OptionalFeatureDocuments : FeatureFlag(
        "OPTIONAL_FEATURE_DOCUMENTS",
        "Optional Feature: Documents",
        FeatureFlagStatus.WIP,
        "Glen Parks"
    )

    object TurnOffDocumentsForNewOrgs : FeatureFlag(
        "TURN_OFF_DOCUMENTS_FOR_NEW_ORGS",
        "Turn off Documents for new organizations",
        FeatureFlagStatus.WIP,
        "Glen Parks"
    )

    /**
     * Uses five arguments with no issueNumber, the same shape as several neighbouring flags.
     */
    object ReviewDeletion : FeatureFlag(
        "REVIEW_DELETION",
        "Allow to delete reviews",
        FeatureFlagStatus.WIP,
        "Victor Lane",
        ffDate(2023, 11, 18)
    )

    object RdLifecycleHooks : FeatureFlag(
        "RD_LIFECYCLE_HOOKS",
        "Execute custom code at various stages of the environment lifecycle",
        FeatureFlagStatus.WIP,
        "Kurt Vance",
        ffDate(2023, 11, 27)
    )

    /**
     * The object name speaks of local feeds, while its string is RD_LOCAL_IDE_CHARTS, so searches
     * must use both.
     */
    object RdEnableLocalFeeds : FeatureFlag(
        "RD_LOCAL_IDE_CHARTS",
        "Create IDE feed from file system (RDO-681)",
        FeatureFlagStatus.INTERNAL,
        "Kurt Vance",
        ffDate(2023, 12, 1)
    )

    /**
     * This INTERNAL flag is described as letting clients upload their own logs for
     * troubleshooting.
     */
    object RdTroubleshootClientLogs : FeatureFlag(
        "RD_TROUBLESHOOT_CLIENT_LOGS",
        "Enable clients for upload their logs to troubleshoot dev environments",
        FeatureFlagStatus.INTERNAL,
        "Ben Wallace",
        ffDate(2023, 12, 5)
    )
}
