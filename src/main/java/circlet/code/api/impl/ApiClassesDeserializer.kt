/*
 * Registers two fixed batches of code-review API type names with the
 * ExtendableSerializationRegistry given to the constructor, so that each name is given a
 * deserializer and a serializer. registerDeserializers runs the 0_2 batch and then the 1_2 batch.
 * Each batch builds one deserializer closure and one serializer closure, then passes its name list
 * to registerAll and the same list to registerSerializerAll. The two lists share no name, so these
 * calls pair each name with one closure in each direction. For the 1_2 batch, the serializer is
 * the object in ApiClassesDeserializerRegisterJvmSpecific12Closure2, whose when has a branch for
 * each of the 27 names listed there.
 */
package circlet.code.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * The registry property is the only state the class touches. Every registration goes through it,
 * and the class reads nothing back from it. Calling registerDeserializers twice repeats every
 * registration on the same registry, and the registry, not this class, decides what a repeat does.
 */
@Suppress("unused")
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {

    // This registers serializers as well, since each of the two helper calls ends with
    // registerSerializerAll. Nothing is returned; the whole effect is on registry.
    fun registerDeserializers() {
        // The 0_2 batch runs first. Its list and the 1_2 list have no name in common, so swapping
        // these two calls does not change which pair of closures this class hands over for any
        // name.
        registerJvmSpecific_0_2()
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
        registry.register("ReviewRevisionsChangedEvent")
        registry.register("ReviewStateChangedEvent")
        registry.register("ReviewTitleChangedEvent")
        registry.register("ReviewerChangedEvent")
        registry.register("SRepoCommitsWebhookEvent")
        registry.register("SRepoHeadsWebhookEvent")
        registry.register("SafeMergeMessage")
    }

    private fun registerNonJVMSpecificDeserializers_1_2() {
        registry.register("SafeMergeRecord")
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
        registry.registerSerializer("ReviewRevisionsChangedEvent")
        registry.registerSerializer("ReviewStateChangedEvent")
        registry.registerSerializer("ReviewTitleChangedEvent")
        registry.registerSerializer("ReviewerChangedEvent")
        registry.registerSerializer("SRepoCommitsWebhookEvent")
        registry.registerSerializer("SRepoHeadsWebhookEvent")
        registry.registerSerializer("SafeMergeMessage")
    }

    private fun registerNonJVMSpecificSerializers_1_2() {
        registry.registerSerializer("SafeMergeRecord")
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

    // Builds the two closures for the first batch and registers one name list in both directions.
    // Deserializers are registered before serializers, and both calls take the same list object,
    // so any name put in the list is covered by both.
    private fun registerJvmSpecific_0_2() {
        // A new deserializer closure instance is constructed on every call. The serializer on the
        // next line is referenced without a constructor call, so the same instance is reused.
        val jvmSpecificDeserializers = ApiClassesDeserializerRegisterJvmSpecific02Closure()
        val jvmSpecificSerializers = ApiClassesDeserializerRegisterJvmSpecific02Closure2

        // To add a type to this batch, put its name in this list. Because the list feeds both
        // registerAll and registerSerializerAll below, this batch's closures must then handle the
        // name in both directions.
        val nonJvmSpecificNames = listOf(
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
            "ReviewRevisionsChangedEvent",
            "ReviewStateChangedEvent",
            "ReviewTitleChangedEvent",
            "ReviewerChangedEvent",
            "SRepoCommitsWebhookEvent",
            "SRepoHeadsWebhookEvent",
            "SafeMergeMessage"
        )

        // One closure serves the whole list, so it has to tell the types apart by the name it is
        // given. The serializer shown for the 1_2 batch does this with a when on the name.
        registry.registerAll(nonJvmSpecificNames, jvmSpecificDeserializers)

        // Runs after the deserializer registration and takes the same list, so both directions
        // cover exactly the same names for this batch.
        registry.registerSerializerAll(nonJvmSpecificNames, jvmSpecificSerializers)
    }

    // Follows the same steps as registerJvmSpecific_0_2 for the second batch of names, with its
    // own pair of closures.
    private fun registerJvmSpecific_1_2() {
        // Constructed fresh on each call, like the deserializer closure of the first batch.
        val jvmSpecificDeserializers = ApiClassesDeserializerRegisterJvmSpecific12Closure()
        // This object casts the value to the class chosen by the type name and calls the matching
        // jsonify_ function. It throws IllegalArgumentException for any name it has no branch for.
        val jvmSpecificSerializers = ApiClassesDeserializerRegisterJvmSpecific12Closure2

        // Keep this list and the when in ApiClassesDeserializerRegisterJvmSpecific12Closure2 in
        // step. Each of these 27 names has a branch there. A name added here without a branch
        // reaches that when's else branch, which throws with the message "type <name> is not
        // registered".
        val nonJvmSpecificNames = listOf(
            "SafeMergeRecord",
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

        // The single deserializer closure is registered for all 27 names in one call.
        registry.registerAll(nonJvmSpecificNames, jvmSpecificDeserializers)

        // Serializers follow deserializers with the same list, pairing each of these names with
        // the serializer object built above.
        registry.registerSerializerAll(nonJvmSpecificNames, jvmSpecificSerializers)
    }
}
