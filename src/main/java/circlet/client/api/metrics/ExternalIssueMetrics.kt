/*
 * Declares a counter-type metrics group for external issue tracker events, such as issue mentions,
 * issue creation, navigation to issues, project attach and detach, toggling status change after
 * merge, commit and merge request links, and a banner click. Each nested object passes
 * ExternalIssueMetrics to its MetricsEvent constructor, which places it in this group, and
 * declares its parameters through the inherited string and enum helpers. Every event except
 * ProjectSidebarBannerClicked carries an optional mpAppId checked against the marketplace
 * application id pattern. Of all the parameters here, only CreationInitiated.location is required.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.NamedValuePattern

/**
 * Type.COUNTER separates these events from the STATE-type group declared in
 * ExternalIssueStateMetrics.
 */
object ExternalIssueMetrics : MetricsEventGroup(
    "external-issues",
    "External issue tracker related events",
    MetricsEventGroup.Type.COUNTER,
    5
) {
    /**
     * All four parameters are optional, so this event can be recorded with none of them set.
     * createdFrom and location take values from two different enums.
     */
    object MentionedInSpace : MetricsEvent(
        ExternalIssueMetrics,
        "external-issue-mentioned-in-space",
        "External issue mentioned in space"
    ) {
        /**
         * When this value is supplied, it must match the marketplaceApplicationId pattern. When it
         * is left out, the event is still valid.
         */
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
        /**
         * Per its description, this field is only filled when the mentioned issue was created from
         * Space. Its values come from the same enum as CreationInitiated.location.
         */
        val createdFrom = enum<ExternalIssueCreationLocation>(
            "createdFrom",
            description = "Location where external issue was created, if it was created from Space",
            optional = true
        )
        /**
         * This uses UnfurlLocation, the same enum as UserNavigatedToExternalIssue.navigatedFrom,
         * so mention and navigation locations can be compared.
         */
        val location = enum<UnfurlLocation>(
            "location",
            description = "Location where external issue was mentioned",
            optional = true
        )
        /**
         * The value is constrained by the pattern from channelTypePrefix. It only applies when the
         * origin is a chat message.
         */
        val chatChannelType = string(
            "chatChannelType",
            description = "Type of channel containing chat message, if origin refers to chat message",
            pattern = channelTypePrefix(),
            optional = true
        )
    }

    /**
     * Unlike the other events, this one has a required parameter, its location.
     */
    object CreationInitiated : MetricsEvent(
        ExternalIssueMetrics,
        "external-issue-creation-initiated",
        "External issue creation initiated"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
        /**
         * optional = false, so a CreationInitiated event cannot be recorded without a creation
         * location.
         */
        val location = enum<ExternalIssueCreationLocation>(
            "location",
            description = "Location where external issue creation was initiated",
            optional = false
        )
        val chatChannelType = string(
            "chatChannelType",
            description = "Type of channel containing chat message, if origin refers to chat message",
            pattern = channelTypePrefix(),
            optional = true
        )
    }

    /**
     * All three parameters are optional. navigatedFrom reuses the location enum from
     * MentionedInSpace.
     */
    object UserNavigatedToExternalIssue : MetricsEvent(
        ExternalIssueMetrics,
        "user-navigated-to-external-issue",
        "User navigated to external issue"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
        val navigatedFrom = enum<UnfurlLocation>(
            "navigatedFrom",
            description = "Location where user navigated from",
            optional = true
        )
        val chatChannelType = string(
            "chatChannelType",
            description = "Type of channel containing chat message, if origin refers to chat message",
            pattern = channelTypePrefix(),
            optional = true
        )
    }

    /**
     * Paired with SpaceProjectDetachedFromExternalIssueTracker. Both events carry only the
     * optional mpAppId.
     */
    object SpaceProjectAttachedToExternalIssueTracker : MetricsEvent(
        ExternalIssueMetrics,
        "space-project-attached-to-external-issue-tracker",
        "Space project attached to external issue tracker"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
    }

    object SpaceProjectDetachedFromExternalIssueTracker : MetricsEvent(
        ExternalIssueMetrics,
        "space-project-detached-from-external-issue-tracker",
        "Space project detached from external issue tracker"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
    }

    /**
     * The recorded identifier is the string "issue-status-changed-after-merge-activated", not the
     * object name. It is paired with the deactivated event below.
     */
    object IssueStatusChangeAfterMergeActivated : MetricsEvent(
        ExternalIssueMetrics,
        "issue-status-changed-after-merge-activated",
        "Activated option to change issue status after merge"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
    }

    object IssueStatusChangeAfterMergeDeactivated : MetricsEvent(
        ExternalIssueMetrics,
        "issue-status-changed-after-merge-deactivated",
        "Deactivated option to change issue status after merge"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
    }

    /**
     * Carries only the optional mpAppId, like MergeRequestLinked.
     */
    object CommitLinked : MetricsEvent(
        ExternalIssueMetrics,
        "commit-linked-to-external-issue",
        "Commit linked to external issue"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
    }

    object MergeRequestLinked : MetricsEvent(
        ExternalIssueMetrics,
        "merge-request-linked-to-external-issue",
        "Merge request linked to external issue"
    ) {
        val mpAppId = string(
            "mpAppId",
            description = "Public identifier of application in JetBrains Marketplace",
            pattern = NamedValuePattern.marketplaceApplicationId(),
            optional = true
        )
    }

    /**
     * This event has no body and declares no parameters. It is the only event in the group without
     * mpAppId.
     */
    object ProjectSidebarBannerClicked : MetricsEvent(
        ExternalIssueMetrics,
        "project-sidebar-banner-clicked",
        "Project sidebar banner clicked"
    )
}
