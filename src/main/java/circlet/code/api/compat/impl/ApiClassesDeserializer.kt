/*
 * Registers serializers and deserializers for a set of code-review, commit, merge-request,
 * repository and custom-field API type names with an ExtendableSerializationRegistry, keyed by
 * those names as plain strings. The registry passed to the constructor is the only state the class
 * keeps. Construction only stores it and registers nothing. registerDeserializers is the entry
 * point: it runs registerJvmSpecific_0_2 and then registerJvmSpecific_1_2. Each of those builds
 * one list of names and gives that same list to registry.registerAll together with one closure,
 * and to registry.registerSerializerAll together with another, so every listed name gets both
 * directions registered in one step.
 */
package circlet.code.api.compat.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry

/**
 * Has no primary constructor, so the only way to build it is the secondary constructor below,
 * which requires a registry; there is no no-argument form.
 */
class ApiClassesDeserializer {
    /**
     * Public and read-only. It is set once in the constructor and every registration call in this
     * class goes through it, so callers can keep using the same registry instance after
     * registerDeserializers has filled it.
     */
    val registry: ExtendableSerializationRegistry

    /**
     * Assigns the read-only property declared above, which is legal here because that property has
     * no initializer of its own. The constructor does no registration, so the caller must still
     * call registerDeserializers before the registry knows any of these names.
     */
    constructor(registry: ExtendableSerializationRegistry) {
        this.registry = registry
    }

    /**
     * Despite the name, this registers serializers as well as deserializers, because each helper
     * it calls pairs registerAll with registerSerializerAll for the same list. Each call re-runs
     * all the registrations. What the registry does when a name is registered a second time
     * depends on ExtendableSerializationRegistry, not on this class.
     */
    fun registerDeserializers() {
        // Runs first and covers the 100-name group that starts with the UI extension and
        // custom-field types and ends with the SafeMerge records.
        registerJvmSpecific_0_2()
        // Runs second and covers the 26-name group of search, unfurl, commit custom-field and
        // dashboard widget settings types. None of its names appear in the first group, so the
        // order of these two calls does not make one group's entries replace the other's within
        // this class.
        registerJvmSpecific_1_2()
    }

    private fun registerNonJVMSpecificDeserializers_0_2() {
        registry.register("ContextMenuItemUiExtensionApi")
        registry.register("ContextMenuItemUiExtensionIn")
        registry.register("MenuItemUiExtensionApi")
        registry.register("MenuItemUiExtensionIn")
        registry.register("CFType")
        registry.register("CFValue")
        registry.register("BasicCRDiscussionContactRecord")
        registry.register("BasicCRDiscussionContactsRecord")
        registry.register("BasicCRUnboundDiscussionContactRecord")
        registry.register("BasicCRUnboundDiscussionContactsRecord")
        registry.register("CRThreadContactsRecord")
        registry.register("ChangeInReview")
        registry.register("ChangeInReviewBatchWithAnchors")
        registry.register("CheckoutIssueBranchIdeRequest")
        registry.register("CodeAnalysisCompletedFeedEvent")
        registry.register("CodeDiscussionAddedFeedEvent")
        registry.register("CodeDiscussionRecord")
        registry.register("CodeIssueFeedback")
        registry.register("CodeReviewCommits")
        registry.register("CodeReviewCommitsUpdatedWebhookEvent")
        registry.register("CodeReviewDescription")
        registry.register("CodeReviewDescriptionRecord")
        registry.register("CodeReviewDiscussion")
        registry.register("CodeReviewDiscussionAddedFeedEvent")
        registry.register("CodeReviewDiscussionCounter")
        registry.register("CodeReviewDiscussionRecord")
        registry.register("CodeReviewDiscussionWebhookEvent")
        registry.register("CodeReviewEditableByMe")
        registry.register("CodeReviewHitDetails")
        registry.register("CodeReviewIssues")
        registry.register("CodeReviewLinkedExternalIssuesChanged")
        registry.register("CodeReviewMenuActionContext")
        registry.register("CodeReviewMenuItemUiExtensionApi")
        registry.register("CodeReviewMenuItemUiExtensionIn")
        registry.register("CodeReviewParticipantRecord")
        registry.register("CodeReviewParticipantWebhookEvent")
        registry.register("CodeReviewParticipants")
        registry.register("CodeReviewPendingMessage")
        registry.register("CodeReviewPendingMessageCounter")
        registry.register("CodeReviewSubscriptionFilter")
        registry.register("CodeReviewSubscriptionFilterIn")
        registry.register("CodeReviewUnboundDiscussionCounter")
        registry.register("CodeReviewUnboundDiscussionRecord")
        registry.register("CodeReviewUnfurlContext")
        registry.register("CodeReviewUpdatedWebhookEvent")
        registry.register("CodeReviewWebhookEvent")
        registry.register("CodeSuggestedEditHeadContentDetails")
        registry.register("CommitLinkedExternalIssuesChanged")
        registry.register("CommitMessageUnfurlContext")
        registry.register("CommitMessageUnfurlsRecord")
        registry.register("CommitSetReviewRecord")
        registry.register("DiscussionEventWithDiscussion")
        registry.register("ExternalIssueLinkedCodeReviewsChanged")
        registry.register("ExternalIssueLinkedCommit")
        registry.register("ExternalIssueLinkedCommitsChanged")
        registry.register("ExternalIssueLinkedCommitsForRepo")
        registry.register("GoToEverythingBranchDetails")
        registry.register("GoToEverythingCommitDetails")
        registry.register("GoToEverythingCommitInfo")
        registry.register("GoToEverythingItemRepositoryDetails")
        registry.register("GoToEverythingReviewDetails")
        registry.register("GoToEverythingSourceFileDetails")
        registry.register("IdeRepositoryIdentifier")
        registry.register("IssueCodeReviewLinkRemoved")
        registry.register("IssueCommitLinkRemoved")
        registry.register("IssueLinkedToCodeReview")
        registry.register("IssueLinkedToCommit")
        registry.register("M2ChannelContentCodeDiscussion")
        registry.register("M2ChannelContentCodeDiscussionInReview")
        registry.register("M2ChannelContentCodeReviewDiscussion")
        registry.register("M2ChannelContentCodeReviewFeed")
        registry.register("MeCodeReviewParticipantRecord")
        registry.register("MergeRequestBranchDeletedEvent")
        registry.register("MergeRequestBranchRestoredEvent")
        registry.register("MergeRequestCodeIssuesReports")
        registry.register("MergeRequestFilesWithAnchors")
        registry.register("MergeRequestMergedEvent")
        registry.register("MergeRequestRecord")
        registry.register("NewMergeRequestFromIssueActionContext")
        registry.register("NewMergeRequestFromIssueBranchActionContext")
        registry.register("OpenCodeReviewIdeRequest")
        registry.register("OpenRepositoryIdeRequest")
        registry.register("RepoCommitsSubscriptionFilter")
        registry.register("RepoCommitsSubscriptionFilterIn")
        registry.register("RepoCommitsSubscriptionFilterSpec")
        registry.register("RepoHeadsSubscriptionFilter")
        registry.register("RepoHeadsSubscriptionFilterIn")
        registry.register("RepositoryFilter")
        registry.register("ReviewBranchTrackEvent")
        registry.register("ReviewCompletionStateChangedEvent")
        registry.register("ReviewCreatedEvent")
        registry.register("ReviewFilter")
        registry.register("ReviewRevisionsChangedEvent")
        registry.register("ReviewStateChangedEvent")
        registry.register("ReviewTitleChangedEvent")
        registry.register("ReviewerChangedEvent")
        registry.register("SRepoCommitsWebhookEvent")
        registry.register("SRepoHeadsWebhookEvent")
        registry.register("SafeMergeMessage")
        registry.register("SafeMergeRecord")
    }

    private fun registerNonJVMSpecificDeserializers_1_2() {
        registry.register("SearchBranchDetails")
        registry.register("SearchCommitDetails")
        registry.register("SearchFileContentDetails")
        registry.register("StartWorkingOnIssueIdeRequest")
        registry.register("UnfurlDetailsCodeReview")
        registry.register("UnfurlDetailsCommit")
        registry.register("UnfurlDetailsCommitsInCodeReview")
        registry.register("UnfurlDetailsRepositoryBranch")
        registry.register("UnfurlDetailsReviewDescriptionDiff")
        registry.register("UnfurlDetailsShortCommit")
        registry.register("UpdateIssueStatusOnMergeRequestMerge")
        registry.register("CFCommitIdentifier")
        registry.register("CFCommitInfoBase")
        registry.register("VcsCFScope")
        registry.register("VcsCFScopeInput")
        registry.register("VcsCommitCFFilter")
        registry.register("VcsCommitCFInputValue")
        registry.register("VcsCommitCFParameters")
        registry.register("VcsCommitCFParametersInput")
        registry.register("VcsCommitCFType")
        registry.register("VcsCommitCFValue")
        registry.register("VcsCommitListCFInputValue")
        registry.register("VcsCommitListCFType")
        registry.register("VcsCommitListCFValue")
        registry.register("CodeReviewsDashboardWidgetSettingsApi")
        registry.register("CodeReviewsDashboardWidgetSettingsIn")
    }

    private fun registerNonJVMSpecificSerializers_0_2() {
        registry.registerSerializer("ContextMenuItemUiExtensionApi")
        registry.registerSerializer("ContextMenuItemUiExtensionIn")
        registry.registerSerializer("MenuItemUiExtensionApi")
        registry.registerSerializer("MenuItemUiExtensionIn")
        registry.registerSerializer("CFType")
        registry.registerSerializer("CFValue")
        registry.registerSerializer("BasicCRDiscussionContactRecord")
        registry.registerSerializer("BasicCRDiscussionContactsRecord")
        registry.registerSerializer("BasicCRUnboundDiscussionContactRecord")
        registry.registerSerializer("BasicCRUnboundDiscussionContactsRecord")
        registry.registerSerializer("CRThreadContactsRecord")
        registry.registerSerializer("ChangeInReview")
        registry.registerSerializer("ChangeInReviewBatchWithAnchors")
        registry.registerSerializer("CheckoutIssueBranchIdeRequest")
        registry.registerSerializer("CodeAnalysisCompletedFeedEvent")
        registry.registerSerializer("CodeDiscussionAddedFeedEvent")
        registry.registerSerializer("CodeDiscussionRecord")
        registry.registerSerializer("CodeIssueFeedback")
        registry.registerSerializer("CodeReviewCommits")
        registry.registerSerializer("CodeReviewCommitsUpdatedWebhookEvent")
        registry.registerSerializer("CodeReviewDescription")
        registry.registerSerializer("CodeReviewDescriptionRecord")
        registry.registerSerializer("CodeReviewDiscussion")
        registry.registerSerializer("CodeReviewDiscussionAddedFeedEvent")
        registry.registerSerializer("CodeReviewDiscussionCounter")
        registry.registerSerializer("CodeReviewDiscussionRecord")
        registry.registerSerializer("CodeReviewDiscussionWebhookEvent")
        registry.registerSerializer("CodeReviewEditableByMe")
        registry.registerSerializer("CodeReviewHitDetails")
        registry.registerSerializer("CodeReviewIssues")
        registry.registerSerializer("CodeReviewLinkedExternalIssuesChanged")
        registry.registerSerializer("CodeReviewMenuActionContext")
        registry.registerSerializer("CodeReviewMenuItemUiExtensionApi")
        registry.registerSerializer("CodeReviewMenuItemUiExtensionIn")
        registry.registerSerializer("CodeReviewParticipantRecord")
        registry.registerSerializer("CodeReviewParticipantWebhookEvent")
        registry.registerSerializer("CodeReviewParticipants")
        registry.registerSerializer("CodeReviewPendingMessage")
        registry.registerSerializer("CodeReviewPendingMessageCounter")
        registry.registerSerializer("CodeReviewSubscriptionFilter")
        registry.registerSerializer("CodeReviewSubscriptionFilterIn")
        registry.registerSerializer("CodeReviewUnboundDiscussionCounter")
        registry.registerSerializer("CodeReviewUnboundDiscussionRecord")
        registry.registerSerializer("CodeReviewUnfurlContext")
        registry.registerSerializer("CodeReviewUpdatedWebhookEvent")
        registry.registerSerializer("CodeReviewWebhookEvent")
        registry.registerSerializer("CodeSuggestedEditHeadContentDetails")
        registry.registerSerializer("CommitLinkedExternalIssuesChanged")
        registry.registerSerializer("CommitMessageUnfurlContext")
        registry.registerSerializer("CommitMessageUnfurlsRecord")
        registry.registerSerializer("CommitSetReviewRecord")
        registry.registerSerializer("DiscussionEventWithDiscussion")
        registry.registerSerializer("ExternalIssueLinkedCodeReviewsChanged")
        registry.registerSerializer("ExternalIssueLinkedCommit")
        registry.registerSerializer("ExternalIssueLinkedCommitsChanged")
        registry.registerSerializer("ExternalIssueLinkedCommitsForRepo")
        registry.registerSerializer("GoToEverythingBranchDetails")
        registry.registerSerializer("GoToEverythingCommitDetails")
        registry.registerSerializer("GoToEverythingCommitInfo")
        registry.registerSerializer("GoToEverythingItemRepositoryDetails")
        registry.registerSerializer("GoToEverythingReviewDetails")
        registry.registerSerializer("GoToEverythingSourceFileDetails")
        registry.registerSerializer("IdeRepositoryIdentifier")
        registry.registerSerializer("IssueCodeReviewLinkRemoved")
        registry.registerSerializer("IssueCommitLinkRemoved")
        registry.registerSerializer("IssueLinkedToCodeReview")
        registry.registerSerializer("IssueLinkedToCommit")
        registry.registerSerializer("M2ChannelContentCodeDiscussion")
        registry.registerSerializer("M2ChannelContentCodeDiscussionInReview")
        registry.registerSerializer("M2ChannelContentCodeReviewDiscussion")
        registry.registerSerializer("M2ChannelContentCodeReviewFeed")
        registry.registerSerializer("MeCodeReviewParticipantRecord")
        registry.registerSerializer("MergeRequestBranchDeletedEvent")
        registry.registerSerializer("MergeRequestBranchRestoredEvent")
        registry.registerSerializer("MergeRequestCodeIssuesReports")
        registry.registerSerializer("MergeRequestFilesWithAnchors")
        registry.registerSerializer("MergeRequestMergedEvent")
        registry.registerSerializer("MergeRequestRecord")
        registry.registerSerializer("NewMergeRequestFromIssueActionContext")
        registry.registerSerializer("NewMergeRequestFromIssueBranchActionContext")
        registry.registerSerializer("OpenCodeReviewIdeRequest")
        registry.registerSerializer("OpenRepositoryIdeRequest")
        registry.registerSerializer("RepoCommitsSubscriptionFilter")
        registry.registerSerializer("RepoCommitsSubscriptionFilterIn")
        registry.registerSerializer("RepoCommitsSubscriptionFilterSpec")
        registry.registerSerializer("RepoHeadsSubscriptionFilter")
        registry.registerSerializer("RepoHeadsSubscriptionFilterIn")
        registry.registerSerializer("RepositoryFilter")
        registry.registerSerializer("ReviewBranchTrackEvent")
        registry.registerSerializer("ReviewCompletionStateChangedEvent")
        registry.registerSerializer("ReviewCreatedEvent")
        registry.registerSerializer("ReviewFilter")
        registry.registerSerializer("ReviewRevisionsChangedEvent")
        registry.registerSerializer("ReviewStateChangedEvent")
        registry.registerSerializer("ReviewTitleChangedEvent")
        registry.registerSerializer("ReviewerChangedEvent")
        registry.registerSerializer("SRepoCommitsWebhookEvent")
        registry.registerSerializer("SRepoHeadsWebhookEvent")
        registry.registerSerializer("SafeMergeMessage")
        registry.registerSerializer("SafeMergeRecord")
    }

    private fun registerNonJVMSpecificSerializers_1_2() {
        registry.registerSerializer("SearchBranchDetails")
        registry.registerSerializer("SearchCommitDetails")
        registry.registerSerializer("SearchFileContentDetails")
        registry.registerSerializer("StartWorkingOnIssueIdeRequest")
        registry.registerSerializer("UnfurlDetailsCodeReview")
        registry.registerSerializer("UnfurlDetailsCommit")
        registry.registerSerializer("UnfurlDetailsCommitsInCodeReview")
        registry.registerSerializer("UnfurlDetailsRepositoryBranch")
        registry.registerSerializer("UnfurlDetailsReviewDescriptionDiff")
        registry.registerSerializer("UnfurlDetailsShortCommit")
        registry.registerSerializer("UpdateIssueStatusOnMergeRequestMerge")
        registry.registerSerializer("CFCommitIdentifier")
        registry.registerSerializer("CFCommitInfoBase")
        registry.registerSerializer("VcsCFScope")
        registry.registerSerializer("VcsCFScopeInput")
        registry.registerSerializer("VcsCommitCFFilter")
        registry.registerSerializer("VcsCommitCFInputValue")
        registry.registerSerializer("VcsCommitCFParameters")
        registry.registerSerializer("VcsCommitCFParametersInput")
        registry.registerSerializer("VcsCommitCFType")
        registry.registerSerializer("VcsCommitCFValue")
        registry.registerSerializer("VcsCommitListCFInputValue")
        registry.registerSerializer("VcsCommitListCFType")
        registry.registerSerializer("VcsCommitListCFValue")
        registry.registerSerializer("CodeReviewsDashboardWidgetSettingsApi")
        registry.registerSerializer("CodeReviewsDashboardWidgetSettingsIn")
    }

    /**
     * Builds a single list and feeds it to both registry calls at the end. Adding or removing a
     * name here therefore changes the deserializer and the serializer side together, and the two
     * sides cannot drift apart the way two separate lists could.
     */
    private fun registerJvmSpecific_0_2() {
        // Holds 100 entries. They are plain string literals, so the compiler never checks them
        // against any Kotlin type: a misspelled or renamed entry still compiles, and any mismatch
        // only shows up when the registry is used. The entries are unique within this list and do
        // not overlap with the list in registerJvmSpecific_1_2.
        val names = listOf(
            "ContextMenuItemUiExtensionApi",
            "ContextMenuItemUiExtensionIn",
            "MenuItemUiExtensionApi",
            "MenuItemUiExtensionIn",
            "CFType",
            "CFValue",
            "BasicCRDiscussionContactRecord",
            "BasicCRDiscussionContactsRecord",
            "BasicCRUnboundDiscussionContactRecord",
            "BasicCRUnboundDiscussionContactsRecord",
            "CRThreadContactsRecord",
            "ChangeInReview",
            "ChangeInReviewBatchWithAnchors",
            "CheckoutIssueBranchIdeRequest",
            "CodeAnalysisCompletedFeedEvent",
            "CodeDiscussionAddedFeedEvent",
            "CodeDiscussionRecord",
            "CodeIssueFeedback",
            "CodeReviewCommits",
            "CodeReviewCommitsUpdatedWebhookEvent",
            "CodeReviewDescription",
            "CodeReviewDescriptionRecord",
            "CodeReviewDiscussion",
            "CodeReviewDiscussionAddedFeedEvent",
            "CodeReviewDiscussionCounter",
            "CodeReviewDiscussionRecord",
            "CodeReviewDiscussionWebhookEvent",
            "CodeReviewEditableByMe",
            "CodeReviewHitDetails",
            "CodeReviewIssues",
            "CodeReviewLinkedExternalIssuesChanged",
            "CodeReviewMenuActionContext",
            "CodeReviewMenuItemUiExtensionApi",
            "CodeReviewMenuItemUiExtensionIn",
            "CodeReviewParticipantRecord",
            "CodeReviewParticipantWebhookEvent",
            "CodeReviewParticipants",
            "CodeReviewPendingMessage",
            "CodeReviewPendingMessageCounter",
            "CodeReviewSubscriptionFilter",
            "CodeReviewSubscriptionFilterIn",
            "CodeReviewUnboundDiscussionCounter",
            "CodeReviewUnboundDiscussionRecord",
            "CodeReviewUnfurlContext",
            "CodeReviewUpdatedWebhookEvent",
            "CodeReviewWebhookEvent",
            "CodeSuggestedEditHeadContentDetails",
            "CommitLinkedExternalIssuesChanged",
            "CommitMessageUnfurlContext",
            "CommitMessageUnfurlsRecord",
            "CommitSetReviewRecord",
            "DiscussionEventWithDiscussion",
            "ExternalIssueLinkedCodeReviewsChanged",
            "ExternalIssueLinkedCommit",
            "ExternalIssueLinkedCommitsChanged",
            "ExternalIssueLinkedCommitsForRepo",
            "GoToEverythingBranchDetails",
            "GoToEverythingCommitDetails",
            "GoToEverythingCommitInfo",
            "GoToEverythingItemRepositoryDetails",
            "GoToEverythingReviewDetails",
            "GoToEverythingSourceFileDetails",
            "IdeRepositoryIdentifier",
            "IssueCodeReviewLinkRemoved",
            "IssueCommitLinkRemoved",
            "IssueLinkedToCodeReview",
            "IssueLinkedToCommit",
            "M2ChannelContentCodeDiscussion",
            "M2ChannelContentCodeDiscussionInReview",
            "M2ChannelContentCodeReviewDiscussion",
            "M2ChannelContentCodeReviewFeed",
            "MeCodeReviewParticipantRecord",
            "MergeRequestBranchDeletedEvent",
            "MergeRequestBranchRestoredEvent",
            "MergeRequestCodeIssuesReports",
            "MergeRequestFilesWithAnchors",
            "MergeRequestMergedEvent",
            "MergeRequestRecord",
            "NewMergeRequestFromIssueActionContext",
            "NewMergeRequestFromIssueBranchActionContext",
            "OpenCodeReviewIdeRequest",
            "OpenRepositoryIdeRequest",
            "RepoCommitsSubscriptionFilter",
            "RepoCommitsSubscriptionFilterIn",
            "RepoCommitsSubscriptionFilterSpec",
            "RepoHeadsSubscriptionFilter",
            "RepoHeadsSubscriptionFilterIn",
            "RepositoryFilter",
            "ReviewBranchTrackEvent",
            "ReviewCompletionStateChangedEvent",
            "ReviewCreatedEvent",
            "ReviewFilter",
            "ReviewRevisionsChangedEvent",
            "ReviewStateChangedEvent",
            "ReviewTitleChangedEvent",
            "ReviewerChangedEvent",
            "SRepoCommitsWebhookEvent",
            "SRepoHeadsWebhookEvent",
            "SafeMergeMessage",
            "SafeMergeRecord"
        )
        // A new ApiClassesDeserializerRegisterJvmSpecific02Closure instance is created for each
        // call of this method and handed to registerAll together with all 100 names. The closure's
        // own code does not appear here, so what it does for each name is defined in that class.
        registry.registerAll(names, ApiClassesDeserializerRegisterJvmSpecific02Closure())
        // Gets the same names list as the line above.
        // ApiClassesDeserializerRegisterJvmSpecific02Closure2 is used without parentheses, which
        // in Kotlin means it names a value, such as an object, rather than a newly built instance.
        // So repeated calls pass that same value, whereas the deserializer side receives a fresh
        // instance each time.
        registry.registerSerializerAll(names, ApiClassesDeserializerRegisterJvmSpecific02Closure2)
    }

    /**
     * Follows the same pattern as registerJvmSpecific_0_2 with a different set of names and its
     * own pair of closures. A name added to the API for this group belongs in the list below, so
     * that both of its registrations happen together.
     */
    private fun registerJvmSpecific_1_2() {
        // Holds 26 entries. These are also unchecked string literals, so renaming a type elsewhere
        // does not update them. Each entry appears only once and none is shared with the 100-name
        // list, so each name gets exactly one deserializer registration and one serializer
        // registration from this class.
        val names = listOf(
            "SearchBranchDetails",
            "SearchCommitDetails",
            "SearchFileContentDetails",
            "StartWorkingOnIssueIdeRequest",
            "UnfurlDetailsCodeReview",
            "UnfurlDetailsCommit",
            "UnfurlDetailsCommitsInCodeReview",
            "UnfurlDetailsRepositoryBranch",
            "UnfurlDetailsReviewDescriptionDiff",
            "UnfurlDetailsShortCommit",
            "UpdateIssueStatusOnMergeRequestMerge",
            "CFCommitIdentifier",
            "CFCommitInfoBase",
            "VcsCFScope",
            "VcsCFScopeInput",
            "VcsCommitCFFilter",
            "VcsCommitCFInputValue",
            "VcsCommitCFParameters",
            "VcsCommitCFParametersInput",
            "VcsCommitCFType",
            "VcsCommitCFValue",
            "VcsCommitListCFInputValue",
            "VcsCommitListCFType",
            "VcsCommitListCFValue",
            "CodeReviewsDashboardWidgetSettingsApi",
            "CodeReviewsDashboardWidgetSettingsIn"
        )
        // Like the first group, a fresh ApiClassesDeserializerRegisterJvmSpecific12Closure is
        // created for this call and handed to registerAll together with the 26 names. It is a
        // different class from the closure used for the first group, so the two groups can be
        // handled differently by their own closure code.
        registry.registerAll(names, ApiClassesDeserializerRegisterJvmSpecific12Closure())
        // Completes the pairing for the second group by passing the identical names list to
        // registerSerializerAll. Because this is the last step of registerDeserializers, once it
        // returns every name in both lists has had both its deserializer and its serializer
        // registration requested from the registry.
        registry.registerSerializerAll(names, ApiClassesDeserializerRegisterJvmSpecific12Closure2)
    }

}
