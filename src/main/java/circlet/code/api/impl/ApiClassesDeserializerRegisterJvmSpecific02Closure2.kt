/*
 * Routes a value to a per-type jsonify_ function picked by a type-name string, passing along a
 * JsonBuilderContext and an ExtendableSerializationRegistry. The caller supplies the value and the
 * name separately, so the name alone decides the branch and the value is then cast to match it.
 * The object keeps no state of its own. Each call is a single lookup followed by one delegated
 * call, and nothing is returned. Any name without a branch, or a value whose class does not fit
 * its name, ends the call with an exception instead of producing output.
 */
package circlet.code.api.impl

import circlet.client.api.apps.ContextMenuItemUiExtensionApi
import circlet.client.api.apps.ContextMenuItemUiExtensionIn
import circlet.client.api.apps.MenuItemUiExtensionApi
import circlet.client.api.apps.MenuItemUiExtensionIn
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.code.api.BasicCRDiscussionContactRecord
import circlet.code.api.BasicCRDiscussionContactsRecord
import circlet.code.api.BasicCRUnboundDiscussionContactRecord
import circlet.code.api.BasicCRUnboundDiscussionContactsRecord
import circlet.code.api.CRThreadContactsRecord
import circlet.code.api.ChangeInReview
import circlet.code.api.ChangeInReviewBatchWithAnchors
import circlet.code.api.CheckoutIssueBranchIdeRequest
import circlet.code.api.CodeAnalysisCompletedFeedEvent
import circlet.code.api.CodeDiscussionAddedFeedEvent
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.CodeIssueFeedback
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewCommitsUpdatedWebhookEvent
import circlet.code.api.CodeReviewDescription
import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewDiscussion
import circlet.code.api.CodeReviewDiscussionAddedFeedEvent
import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CodeReviewDiscussionRecord
import circlet.code.api.CodeReviewDiscussionWebhookEvent
import circlet.code.api.CodeReviewEditableByMe
import circlet.code.api.CodeReviewHitDetails
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewLinkedExternalIssuesChanged
import circlet.code.api.CodeReviewMenuActionContext
import circlet.code.api.CodeReviewMenuItemUiExtensionApi
import circlet.code.api.CodeReviewMenuItemUiExtensionIn
import circlet.code.api.CodeReviewParticipantRecord
import circlet.code.api.CodeReviewParticipantWebhookEvent
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewPendingMessage
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewSubscriptionFilter
import circlet.code.api.CodeReviewSubscriptionFilterIn
import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.code.api.CodeReviewUnfurlContext
import circlet.code.api.CodeReviewUpdatedWebhookEvent
import circlet.code.api.CodeReviewWebhookEvent
import circlet.code.api.CodeSuggestedEditHeadContentDetails
import circlet.code.api.CommitLinkedExternalIssuesChanged
import circlet.code.api.CommitMessageUnfurlContext
import circlet.code.api.CommitMessageUnfurlsRecord
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.ExternalIssueLinkedCodeReviewsChanged
import circlet.code.api.ExternalIssueLinkedCommit
import circlet.code.api.ExternalIssueLinkedCommitsChanged
import circlet.code.api.ExternalIssueLinkedCommitsForRepo
import circlet.code.api.GoToEverythingBranchDetails
import circlet.code.api.GoToEverythingCommitDetails
import circlet.code.api.GoToEverythingCommitInfo
import circlet.code.api.GoToEverythingItemRepositoryDetails
import circlet.code.api.GoToEverythingReviewDetails
import circlet.code.api.GoToEverythingSourceFileDetails
import circlet.code.api.IdeRepositoryIdentifier
import circlet.code.api.IssueCodeReviewLinkRemoved
import circlet.code.api.IssueCommitLinkRemoved
import circlet.code.api.IssueLinkedToCodeReview
import circlet.code.api.IssueLinkedToCommit
import circlet.code.api.M2ChannelContentCodeDiscussion
import circlet.code.api.M2ChannelContentCodeDiscussionInReview
import circlet.code.api.M2ChannelContentCodeReviewDiscussion
import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.code.api.MergeRequestBranchDeletedEvent
import circlet.code.api.MergeRequestBranchRestoredEvent
import circlet.code.api.MergeRequestCodeIssuesReports
import circlet.code.api.MergeRequestFilesWithAnchors
import circlet.code.api.MergeRequestMergedEvent
import circlet.code.api.MergeRequestRecord
import circlet.code.api.NewMergeRequestFromIssueActionContext
import circlet.code.api.NewMergeRequestFromIssueBranchActionContext
import circlet.code.api.OpenCodeReviewIdeRequest
import circlet.code.api.OpenRepositoryIdeRequest
import circlet.code.api.RepoCommitsSubscriptionFilter
import circlet.code.api.RepoCommitsSubscriptionFilterIn
import circlet.code.api.RepoCommitsSubscriptionFilterSpec
import circlet.code.api.RepoHeadsSubscriptionFilter
import circlet.code.api.RepoHeadsSubscriptionFilterIn
import circlet.code.api.RepositoryFilter
import circlet.code.api.ReviewBranchTrackEvent
import circlet.code.api.ReviewCompletionStateChangedEvent
import circlet.code.api.ReviewCreatedEvent
import circlet.code.api.ReviewFilter
import circlet.code.api.ReviewRevisionsChangedEvent
import circlet.code.api.ReviewStateChangedEvent
import circlet.code.api.ReviewTitleChangedEvent
import circlet.code.api.ReviewerChangedEvent
import circlet.code.api.SRepoCommitsWebhookEvent
import circlet.code.api.SRepoHeadsWebhookEvent
import circlet.code.api.SafeMergeMessage
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import runtime.json.JsonBuilderContext

/**
 * Implements the four-argument function type directly, so this single object can be handed to any
 * code that expects a (value, builder, name, registry) callback without wrapping it in a lambda.
 * Being an object, it has exactly one instance and no fields, so concurrent calls share nothing
 * here; whatever happens to the builder or registry depends on the jsonify_ functions. It is
 * internal, so only code in the same module can reach it. Adding a type means adding an import and
 * a when branch here, along with a matching jsonify_ function that takes the value, the builder
 * and the registry.
 */
internal object ApiClassesDeserializerRegisterJvmSpecific02Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * Sends the value, cast to the type that name picks, to its jsonify_ function along with
     * builder and registry, both passed on unchanged; this method reads neither itself. name must
     * exactly equal one of the branch keys, and matching is case-sensitive. value must be an
     * instance of the class that key picks; the method does not check this beforehand, so a
     * mismatch shows up only when the cast runs. The result is Unit, and any exception thrown by a
     * jsonify_ function passes straight up to the caller.
     */
    override fun invoke(value: Any, builder: JsonBuilderContext, name: String, registry: ExtendableSerializationRegistry) {

        // Each branch key is the same text as the simple name of the class it casts to, so a
        // value's own simple class name works as its key. Example: name "ReviewFilter" with a
        // ReviewFilter value calls jsonify_ReviewFilter(value as ReviewFilter, builder, registry).
        // With name "ReviewFilter" but a MergeRequestRecord value, the cast throws
        // ClassCastException before any jsonify_ function runs. With name "reviewFilter", no key
        // matches because the case differs, so the else branch throws IllegalArgumentException
        // with the message "type reviewFilter is not registered". Branch order does not change
        // results as long as each key appears only once.
        when (name) {
            "CodeReviewDiscussionRecord" -> jsonify_CodeReviewDiscussionRecord(value as CodeReviewDiscussionRecord, builder, registry)
            "CodeReviewDescriptionRecord" -> jsonify_CodeReviewDescriptionRecord(value as CodeReviewDescriptionRecord, builder, registry)
            "CodeReviewUnfurlContext" -> jsonify_CodeReviewUnfurlContext(value as CodeReviewUnfurlContext, builder, registry)
            "BasicCRUnboundDiscussionContactsRecord" -> jsonify_BasicCRUnboundDiscussionContactsRecord(value as BasicCRUnboundDiscussionContactsRecord, builder, registry)
            "CodeReviewUnboundDiscussionRecord" -> jsonify_CodeReviewUnboundDiscussionRecord(value as CodeReviewUnboundDiscussionRecord, builder, registry)
            "CommitLinkedExternalIssuesChanged" -> jsonify_CommitLinkedExternalIssuesChanged(value as CommitLinkedExternalIssuesChanged, builder, registry)
            "CommitMessageUnfurlContext" -> jsonify_CommitMessageUnfurlContext(value as CommitMessageUnfurlContext, builder, registry)
            "ExternalIssueLinkedCodeReviewsChanged" -> jsonify_ExternalIssueLinkedCodeReviewsChanged(value as ExternalIssueLinkedCodeReviewsChanged, builder, registry)
            "CodeIssueFeedback" -> jsonify_CodeIssueFeedback(value as CodeIssueFeedback, builder, registry)
            "MeCodeReviewParticipantRecord" -> jsonify_MeCodeReviewParticipantRecord(value as MeCodeReviewParticipantRecord, builder, registry)
            "ChangeInReview" -> jsonify_ChangeInReview(value as ChangeInReview, builder, registry)
            "ContextMenuItemUiExtensionIn" -> jsonify_ContextMenuItemUiExtensionIn(value as ContextMenuItemUiExtensionIn, builder, registry)
            "MergeRequestBranchDeletedEvent" -> jsonify_MergeRequestBranchDeletedEvent(value as MergeRequestBranchDeletedEvent, builder, registry)
            "CodeReviewHitDetails" -> jsonify_CodeReviewHitDetails(value as CodeReviewHitDetails, builder, registry)
            "ReviewBranchTrackEvent" -> jsonify_ReviewBranchTrackEvent(value as ReviewBranchTrackEvent, builder, registry)
            "ReviewFilter" -> jsonify_ReviewFilter(value as ReviewFilter, builder, registry)
            "MergeRequestBranchRestoredEvent" -> jsonify_MergeRequestBranchRestoredEvent(value as MergeRequestBranchRestoredEvent, builder, registry)
            "CodeReviewWebhookEvent" -> jsonify_CodeReviewWebhookEvent(value as CodeReviewWebhookEvent, builder, registry)
            "CodeReviewDiscussionAddedFeedEvent" -> jsonify_CodeReviewDiscussionAddedFeedEvent(value as CodeReviewDiscussionAddedFeedEvent, builder, registry)
            "RepoHeadsSubscriptionFilter" -> jsonify_RepoHeadsSubscriptionFilter(value as RepoHeadsSubscriptionFilter, builder, registry)
            "RepoCommitsSubscriptionFilterIn" -> jsonify_RepoCommitsSubscriptionFilterIn(value as RepoCommitsSubscriptionFilterIn, builder, registry)
            "ExternalIssueLinkedCommitsChanged" -> jsonify_ExternalIssueLinkedCommitsChanged(value as ExternalIssueLinkedCommitsChanged, builder, registry)
            "MergeRequestCodeIssuesReports" -> jsonify_MergeRequestCodeIssuesReports(value as MergeRequestCodeIssuesReports, builder, registry)
            "CodeReviewDiscussionCounter" -> jsonify_CodeReviewDiscussionCounter(value as CodeReviewDiscussionCounter, builder, registry)
            "IssueLinkedToCodeReview" -> jsonify_IssueLinkedToCodeReview(value as IssueLinkedToCodeReview, builder, registry)
            "CodeReviewCommits" -> jsonify_CodeReviewCommits(value as CodeReviewCommits, builder, registry)
            "MenuItemUiExtensionApi" -> jsonify_MenuItemUiExtensionApi(value as MenuItemUiExtensionApi, builder, registry)
            "CodeReviewMenuItemUiExtensionApi" -> jsonify_CodeReviewMenuItemUiExtensionApi(value as CodeReviewMenuItemUiExtensionApi, builder, registry)
            "IdeRepositoryIdentifier" -> jsonify_IdeRepositoryIdentifier(value as IdeRepositoryIdentifier, builder, registry)
            "CodeReviewSubscriptionFilter" -> jsonify_CodeReviewSubscriptionFilter(value as CodeReviewSubscriptionFilter, builder, registry)
            "CodeReviewMenuActionContext" -> jsonify_CodeReviewMenuActionContext(value as CodeReviewMenuActionContext, builder, registry)
            "CodeReviewEditableByMe" -> jsonify_CodeReviewEditableByMe(value as CodeReviewEditableByMe, builder, registry)
            "GoToEverythingItemRepositoryDetails" -> jsonify_GoToEverythingItemRepositoryDetails(value as GoToEverythingItemRepositoryDetails, builder, registry)
            "ExternalIssueLinkedCommit" -> jsonify_ExternalIssueLinkedCommit(value as ExternalIssueLinkedCommit, builder, registry)
            "CodeReviewSubscriptionFilterIn" -> jsonify_CodeReviewSubscriptionFilterIn(value as CodeReviewSubscriptionFilterIn, builder, registry)
            "RepoHeadsSubscriptionFilterIn" -> jsonify_RepoHeadsSubscriptionFilterIn(value as RepoHeadsSubscriptionFilterIn, builder, registry)
            "CodeReviewPendingMessage" -> jsonify_CodeReviewPendingMessage(value as CodeReviewPendingMessage, builder, registry)
            "MenuItemUiExtensionIn" -> jsonify_MenuItemUiExtensionIn(value as MenuItemUiExtensionIn, builder, registry)
            "CodeSuggestedEditHeadContentDetails" -> jsonify_CodeSuggestedEditHeadContentDetails(value as CodeSuggestedEditHeadContentDetails, builder, registry)
            "CodeReviewDiscussion" -> jsonify_CodeReviewDiscussion(value as CodeReviewDiscussion, builder, registry)
            "CodeReviewPendingMessageCounter" -> jsonify_CodeReviewPendingMessageCounter(value as CodeReviewPendingMessageCounter, builder, registry)
            "M2ChannelContentCodeDiscussion" -> jsonify_M2ChannelContentCodeDiscussion(value as M2ChannelContentCodeDiscussion, builder, registry)
            "IssueLinkedToCommit" -> jsonify_IssueLinkedToCommit(value as IssueLinkedToCommit, builder, registry)
            "CheckoutIssueBranchIdeRequest" -> jsonify_CheckoutIssueBranchIdeRequest(value as CheckoutIssueBranchIdeRequest, builder, registry)
            "OpenRepositoryIdeRequest" -> jsonify_OpenRepositoryIdeRequest(value as OpenRepositoryIdeRequest, builder, registry)
            "ChangeInReviewBatchWithAnchors" -> jsonify_ChangeInReviewBatchWithAnchors(value as ChangeInReviewBatchWithAnchors, builder, registry)
            "CodeReviewDiscussionWebhookEvent" -> jsonify_CodeReviewDiscussionWebhookEvent(value as CodeReviewDiscussionWebhookEvent, builder, registry)
            "CodeReviewMenuItemUiExtensionIn" -> jsonify_CodeReviewMenuItemUiExtensionIn(value as CodeReviewMenuItemUiExtensionIn, builder, registry)
            "CodeReviewParticipantWebhookEvent" -> jsonify_CodeReviewParticipantWebhookEvent(value as CodeReviewParticipantWebhookEvent, builder, registry)
            "BasicCRUnboundDiscussionContactRecord" -> jsonify_BasicCRUnboundDiscussionContactRecord(value as BasicCRUnboundDiscussionContactRecord, builder, registry)
            "DiscussionEventWithDiscussion" -> jsonify_DiscussionEventWithDiscussion(value as DiscussionEventWithDiscussion, builder, registry)
            "CodeReviewCommitsUpdatedWebhookEvent" -> jsonify_CodeReviewCommitsUpdatedWebhookEvent(value as CodeReviewCommitsUpdatedWebhookEvent, builder, registry)
            "CodeReviewIssues" -> jsonify_CodeReviewIssues(value as CodeReviewIssues, builder, registry)
            "MergeRequestMergedEvent" -> jsonify_MergeRequestMergedEvent(value as MergeRequestMergedEvent, builder, registry)
            "BasicCRDiscussionContactRecord" -> jsonify_BasicCRDiscussionContactRecord(value as BasicCRDiscussionContactRecord, builder, registry)
            "ReviewRevisionsChangedEvent" -> jsonify_ReviewRevisionsChangedEvent(value as ReviewRevisionsChangedEvent, builder, registry)
            "SRepoCommitsWebhookEvent" -> jsonify_SRepoCommitsWebhookEvent(value as SRepoCommitsWebhookEvent, builder, registry)
            "ReviewCreatedEvent" -> jsonify_ReviewCreatedEvent(value as ReviewCreatedEvent, builder, registry)
            "GoToEverythingBranchDetails" -> jsonify_GoToEverythingBranchDetails(value as GoToEverythingBranchDetails, builder, registry)
            "ReviewStateChangedEvent" -> jsonify_ReviewStateChangedEvent(value as ReviewStateChangedEvent, builder, registry)
            "SRepoHeadsWebhookEvent" -> jsonify_SRepoHeadsWebhookEvent(value as SRepoHeadsWebhookEvent, builder, registry)
            "MergeRequestRecord" -> jsonify_MergeRequestRecord(value as MergeRequestRecord, builder, registry)
            "CodeReviewParticipantRecord" -> jsonify_CodeReviewParticipantRecord(value as CodeReviewParticipantRecord, builder, registry)
            "CodeDiscussionRecord" -> jsonify_CodeDiscussionRecord(value as CodeDiscussionRecord, builder, registry)
            "CodeReviewDescription" -> jsonify_CodeReviewDescription(value as CodeReviewDescription, builder, registry)
            "RepositoryFilter" -> jsonify_RepositoryFilter(value as RepositoryFilter, builder, registry)
            "GoToEverythingCommitInfo" -> jsonify_GoToEverythingCommitInfo(value as GoToEverythingCommitInfo, builder, registry)
            "CodeReviewUpdatedWebhookEvent" -> jsonify_CodeReviewUpdatedWebhookEvent(value as CodeReviewUpdatedWebhookEvent, builder, registry)
            "OpenCodeReviewIdeRequest" -> jsonify_OpenCodeReviewIdeRequest(value as OpenCodeReviewIdeRequest, builder, registry)
            "ReviewerChangedEvent" -> jsonify_ReviewerChangedEvent(value as ReviewerChangedEvent, builder, registry)
            "ReviewCompletionStateChangedEvent" -> jsonify_ReviewCompletionStateChangedEvent(value as ReviewCompletionStateChangedEvent, builder, registry)
            "CodeDiscussionAddedFeedEvent" -> jsonify_CodeDiscussionAddedFeedEvent(value as CodeDiscussionAddedFeedEvent, builder, registry)
            "BasicCRDiscussionContactsRecord" -> jsonify_BasicCRDiscussionContactsRecord(value as BasicCRDiscussionContactsRecord, builder, registry)
            "RepoCommitsSubscriptionFilter" -> jsonify_RepoCommitsSubscriptionFilter(value as RepoCommitsSubscriptionFilter, builder, registry)
            "NewMergeRequestFromIssueActionContext" -> jsonify_NewMergeRequestFromIssueActionContext(value as NewMergeRequestFromIssueActionContext, builder, registry)
            "CommitMessageUnfurlsRecord" -> jsonify_CommitMessageUnfurlsRecord(value as CommitMessageUnfurlsRecord, builder, registry)
            "GoToEverythingReviewDetails" -> jsonify_GoToEverythingReviewDetails(value as GoToEverythingReviewDetails, builder, registry)
            "GoToEverythingCommitDetails" -> jsonify_GoToEverythingCommitDetails(value as GoToEverythingCommitDetails, builder, registry)
            "CFValue" -> jsonify_CFValue(value as CFValue, builder, registry)
            "M2ChannelContentCodeReviewFeed" -> jsonify_M2ChannelContentCodeReviewFeed(value as M2ChannelContentCodeReviewFeed, builder, registry)
            "CRThreadContactsRecord" -> jsonify_CRThreadContactsRecord(value as CRThreadContactsRecord, builder, registry)
            "CodeAnalysisCompletedFeedEvent" -> jsonify_CodeAnalysisCompletedFeedEvent(value as CodeAnalysisCompletedFeedEvent, builder, registry)
            "SafeMergeMessage" -> jsonify_SafeMergeMessage(value as SafeMergeMessage, builder, registry)
            "CommitSetReviewRecord" -> jsonify_CommitSetReviewRecord(value as CommitSetReviewRecord, builder, registry)
            "ReviewTitleChangedEvent" -> jsonify_ReviewTitleChangedEvent(value as ReviewTitleChangedEvent, builder, registry)
            "CodeReviewLinkedExternalIssuesChanged" -> jsonify_CodeReviewLinkedExternalIssuesChanged(value as CodeReviewLinkedExternalIssuesChanged, builder, registry)
            "NewMergeRequestFromIssueBranchActionContext" -> jsonify_NewMergeRequestFromIssueBranchActionContext(value as NewMergeRequestFromIssueBranchActionContext, builder, registry)
            "ContextMenuItemUiExtensionApi" -> jsonify_ContextMenuItemUiExtensionApi(value as ContextMenuItemUiExtensionApi, builder, registry)
            "GoToEverythingSourceFileDetails" -> jsonify_GoToEverythingSourceFileDetails(value as GoToEverythingSourceFileDetails, builder, registry)
            "ExternalIssueLinkedCommitsForRepo" -> jsonify_ExternalIssueLinkedCommitsForRepo(value as ExternalIssueLinkedCommitsForRepo, builder, registry)
            "RepoCommitsSubscriptionFilterSpec" -> jsonify_RepoCommitsSubscriptionFilterSpec(value as RepoCommitsSubscriptionFilterSpec, builder, registry)
            "M2ChannelContentCodeReviewDiscussion" -> jsonify_M2ChannelContentCodeReviewDiscussion(value as M2ChannelContentCodeReviewDiscussion, builder, registry)
            "IssueCommitLinkRemoved" -> jsonify_IssueCommitLinkRemoved(value as IssueCommitLinkRemoved, builder, registry)
            "IssueCodeReviewLinkRemoved" -> jsonify_IssueCodeReviewLinkRemoved(value as IssueCodeReviewLinkRemoved, builder, registry)
            "CFType" -> jsonify_CFType(value as CFType, builder, registry)
            "CodeReviewParticipants" -> jsonify_CodeReviewParticipants(value as CodeReviewParticipants, builder, registry)
            "M2ChannelContentCodeDiscussionInReview" -> jsonify_M2ChannelContentCodeDiscussionInReview(value as M2ChannelContentCodeDiscussionInReview, builder, registry)
            "CodeReviewUnboundDiscussionCounter" -> jsonify_CodeReviewUnboundDiscussionCounter(value as CodeReviewUnboundDiscussionCounter, builder, registry)
            "MergeRequestFilesWithAnchors" -> jsonify_MergeRequestFilesWithAnchors(value as MergeRequestFilesWithAnchors, builder, registry)
            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
