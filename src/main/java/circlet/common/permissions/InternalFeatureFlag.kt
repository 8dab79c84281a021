/*
 * Groups internal-only feature flags as nested singleton objects inside an otherwise empty class.
 * Each flag is a FeatureFlag built from a key string, a description, the INTERNAL status and an
 * owner, and some flags also pass a since value. Other code refers to a flag by its object, as the
 * hosting rights do through their featureFlag getters.
 */
package circlet.common.permissions

import runtime.featureFlags.FeatureFlag
import runtime.featureFlags.FeatureFlagStatus
import runtime.featureFlags.ffDate

/**
 * The class has no members of its own and serves only as a namespace, so a flag is reached as
 * InternalFeatureFlag.Name, for example InternalFeatureFlag.Hosting.
 */
class InternalFeatureFlag {
    /**
     * The first entries pass their arguments positionally, in the order that later entries name
     * explicitly: name, description, status, owner.
     */
    object Internal : FeatureFlag(
        "INTERNAL",
        "Internal dev tools",
        FeatureFlagStatus.INTERNAL,
        "Space Team"
    )

    object ConferenceInternal : FeatureFlag(
        "CONFERENCE_INTERNAL",
        "Video calls: internal features",
        FeatureFlagStatus.INTERNAL,
        "Paul Granger"
    )

    object TodoInternal : FeatureFlag(
        "TODO_INTERNAL_2",
        "To-Do: internal features",
        FeatureFlagStatus.INTERNAL,
        "Victor Hale"
    )

    object RdInternal : FeatureFlag(
        "RD_INTERNALS",
        "Remote Dev: internal features",
        FeatureFlagStatus.INTERNAL,
        "Oscar Lind"
    )

    object MeetingsDebug : FeatureFlag(
        "MEETINGS_DEBUG",
        "Show Google ID and other debugging information for meetings",
        FeatureFlagStatus.INTERNAL,
        "Space Team"
    )

    /**
     * As its description states, enabling this flag turns user status for meetings off rather than
     * on.
     */
    object MeetingsStatusEmergencyBrake : FeatureFlag(
        "MEETINGS_STATUS_EMERGENCY_BRAKE",
        "Forcefully disable user status for meetings",
        FeatureFlagStatus.INTERNAL,
        "Martin Keane"
    )

    object MeetingsHiddenNotificationTypes : FeatureFlag(
        "MEETINGS_HIDDEN_NOTIFICATION_TYPES",
        "Show unsupported meeting notification types",
        FeatureFlagStatus.INTERNAL,
        "Martin Keane"
    )

    object GSuiteSync : FeatureFlag(
        "G_SUITE_SYNC",
        "Synchronize meetings with Google calendars",
        FeatureFlagStatus.INTERNAL,
        "Clara Voss"
    )

    object HiddenApi : FeatureFlag(
        "HIDDEN_API",
        "Show hidden API in API playground",
        FeatureFlagStatus.INTERNAL,
        "Space Team"
    )

    object VacationAllowanceLog : FeatureFlag(
            "VACATION_ALLOWANCE_LOG",
            "Vacation allowance log",
            FeatureFlagStatus.INTERNAL,
            "Henry Walsh"
    )

    object MembershipRatios : FeatureFlag(
        name = "MEMBERSHIP_RATIOS",
        description = "Show partial time membership tags in profile and in team directory",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Simon Pratt"
    )

    /**
     * Only some flags pass since, and the others take whatever FeatureFlag supplies when that
     * argument is omitted.
     */
    object ProfilePrimaryNavigation : FeatureFlag(
        name = "PROFILE_PRIMARY_NAVIGATION",
        description = "Navigate to profile as primary action in the go-to dialog",
        status = FeatureFlagStatus.INTERNAL,
        owner = "George Ellis",
        since = ffDate(2019, 10, 16)
    )

    object Stickers : FeatureFlag(
        name = "STICKERS",
        description = "Chat stickers",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Felix Moran",
        since = ffDate(2019, 12, 10)
    )

    /**
     * HostingPublishSite and HostingViewAppLogs both return this object from their featureFlag
     * getters.
     */
    object Hosting : FeatureFlag(
        name = "HOSTING",
        description = "Hosting support",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Ruth Carver"
    )

    object StaticPages : FeatureFlag(
        name = "STATIC_PAGES",
        description = "Static page generator support for Space",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Space Team"
    )

    object MeetingsCreationHidden : FeatureFlag(
        name = "MEETINGS_CREATION_HIDDEN",
        description = "Disable meetings dialog",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Henry Walsh",
    )

    /**
     * No level is given, so Kotlin's default WARNING applies, and existing references still
     * compile with only a deprecation warning.
     */
    @Deprecated(
        message = "Specialized feature flags with [FeatureFlagStatus.INTERNAL] should be used instead of this flag.",
    )
    object InternalHttpApi : FeatureFlag(
        name = "INTERNAL_HTTP_API",
        description = "Internal HTTP API",
        status = FeatureFlagStatus.INTERNAL,
        owner = "Nora Quill",
        since = ffDate(2023, 9, 5),
    )
}
