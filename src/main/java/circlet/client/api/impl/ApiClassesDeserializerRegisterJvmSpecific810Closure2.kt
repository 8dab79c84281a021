/*
 * Routes a value to the JSON-writing routine for the type named by a string key, so a caller that
 * knows only a type name can serialize an object of that type. The single object is called as a
 * four-argument function. The caller supplies the value, a JsonBuilderContext to write into, the
 * type name and an ExtendableSerializationRegistry. The builder and the registry go unchanged to
 * the chosen jsonify_ routine. The object keeps no state between calls.
 */
package circlet.client.api.impl

import circlet.client.api.richText.RtBoldMark
import circlet.client.api.richText.RtBreak
import circlet.client.api.richText.RtBulletList
import circlet.client.api.richText.RtCode
import circlet.client.api.richText.RtCodeMark
import circlet.client.api.richText.RtContent
import circlet.client.api.richText.RtContentCompatData
import circlet.client.api.richText.RtDocument
import circlet.client.api.richText.RtEmoji
import circlet.client.api.richText.RtHeading
import circlet.client.api.richText.RtHorizontalRule
import circlet.client.api.richText.RtImage
import circlet.client.api.richText.RtItalicMark
import circlet.client.api.richText.RtLinkMark
import circlet.client.api.richText.RtListItem
import circlet.client.api.richText.RtOrderedList
import circlet.client.api.richText.RtParagraph
import circlet.client.api.richText.RtPredefinedMentionLinkDetails
import circlet.client.api.richText.RtProfileLinkDetails
import circlet.client.api.richText.RtStrikeThroughMark
import circlet.client.api.richText.RtTable
import circlet.client.api.richText.RtTableCell
import circlet.client.api.richText.RtTableHeader
import circlet.client.api.richText.RtTableRow
import circlet.client.api.richText.RtTeamLinkDetails
import circlet.client.api.richText.RtText
import circlet.client.api.richText.RtUnfurl
import circlet.client.api.savedMessages.SavedMessage
import circlet.client.api.savedMessages.SavedMessageDetails
import circlet.client.api.savedMessages.SavedMessageLabel
import circlet.client.api.search.AnyOfFilter
import circlet.client.api.search.BoardSprintFilterValue
import circlet.client.api.search.BoardSprintIn
import circlet.client.api.search.BooleanFilter
import circlet.client.api.search.BooleanFilterValue
import circlet.client.api.search.BooleanSearchField
import circlet.client.api.search.ChannelFilterValue
import circlet.client.api.search.ChannelSearchField
import circlet.client.api.search.CustomSearchField
import circlet.client.api.search.DateFilterValue
import circlet.client.api.search.DateRangeFilter
import circlet.client.api.search.DateRangeIn
import circlet.client.api.search.DateTimeFilterValue
import circlet.client.api.search.DateTimeSearchField
import circlet.client.api.search.EntityFields
import circlet.client.api.search.FTSEntitySearchField
import circlet.client.api.search.IssueFilterValue
import circlet.client.api.search.IssueStatusIn
import circlet.client.api.search.NotSet
import circlet.client.api.search.PlanningTagFilterValue
import circlet.client.api.search.PlanningTagIn
import circlet.client.api.search.PrincipalFilterValue
import circlet.client.api.search.ProfileOrgRelationSearchField
import circlet.client.api.search.RangeFilter
import circlet.client.api.search.SearchEntityModel
import circlet.client.api.search.SearchScorer
import circlet.client.api.search.TableIdFilterValue
import circlet.client.api.search.TextQueryFilter
import circlet.client.api.search.ToggleSearchField
import circlet.client.api.subscriptions.AbsenceApprovalWebhookEvent
import circlet.client.api.subscriptions.AbsenceCommonSubscriptionFilter
import circlet.client.api.subscriptions.AbsenceCommonSubscriptionFilterIn
import circlet.client.api.subscriptions.AbsenceWebhookEvent
import circlet.client.api.subscriptions.ApplicationAuthorizationRequestedEvent
import circlet.client.api.subscriptions.ApplicationAuthorizedWebhookEvent
import circlet.client.api.subscriptions.ApplicationSshKeyWebhookEvent
import circlet.client.api.subscriptions.ApplicationUnfurlQueueItemsCreatedEvent
import circlet.client.api.subscriptions.ApplicationUnfurlTarget
import circlet.client.api.subscriptions.ApplicationUnfurlTargetWebhookEvent
import circlet.client.api.subscriptions.ApplicationWebhookEvent
import circlet.client.api.subscriptions.ApplicationsSubscriptionFilter
import circlet.client.api.subscriptions.ApplicationsSubscriptionFilterIn
import circlet.client.api.subscriptions.ChannelEvent
import circlet.client.api.subscriptions.ChatChannelSubscriptionFilter
import circlet.client.api.subscriptions.ChatChannelSubscriptionFilterIn
import circlet.client.api.subscriptions.ChatMessageCreatedEvent
import circlet.client.api.subscriptions.ChatMessageDeletedEvent
import circlet.client.api.subscriptions.ChatMessageReactionAddedEvent
import circlet.client.api.subscriptions.ChatMessageReactionRemovedEvent
import circlet.client.api.subscriptions.ChatMessageReactionSubscriptionFilter
import circlet.client.api.subscriptions.ChatMessageReactionSubscriptionFilterIn
import circlet.client.api.subscriptions.ChatMessageUpdatedEvent
import circlet.client.api.subscriptions.CustomEmojiAddedEvent
import circlet.client.api.subscriptions.CustomEmojiDeletedEvent
import circlet.client.api.subscriptions.CustomEmojiUpdatedEvent
import circlet.client.api.subscriptions.DeletePersonalFeedAction
import circlet.client.api.subscriptions.DocumentEditorsChangedEvent
import circlet.client.api.subscriptions.DocumentFolderMetaWebhookEvent
import circlet.client.api.subscriptions.DocumentFolderOwnAccessChangedEvent
import circlet.client.api.subscriptions.DocumentMetaWebhookEvent
import circlet.client.api.subscriptions.DocumentWebhookEvent
import circlet.client.api.subscriptions.EmailBouncedEvent
import circlet.client.api.subscriptions.FeatureFlagWebhookEvent
import circlet.client.api.subscriptions.GlobalScope
import circlet.client.api.subscriptions.LocationEvent
import circlet.client.api.subscriptions.MemberCommonSubscriptionFilter
import circlet.client.api.subscriptions.MemberCommonSubscriptionFilterIn
import circlet.client.api.subscriptions.OpenPersonalFeedSettingsAction
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

/** Writes a value as JSON using the serializer registered for its type name. */
internal object ApiClassesDeserializerRegisterJvmSpecific810Closure2 : Function4<Any, JsonBuilderContext, String, ExtendableSerializationRegistry, Unit> {
    /**
     * Matches name against exact, case-sensitive string literals. For the types nested in
     * IssueStatusIn, the key is the bare nested name, so passing "Id" selects IssueStatusIn.Id.
     * The value is cast with as before the call, so a value whose runtime type does not match the
     * name fails with ClassCastException instead of being written. A name with no branch, for
     * example "RtMention", writes nothing and throws IllegalArgumentException with the name in its
     * message. Supporting another type means adding a branch here, along with its import and its
     * jsonify_ routine.
     */
    public override fun invoke(value: Any, builder: JsonBuilderContext, name: String, registry: ExtendableSerializationRegistry) = when (name) {
        "DocumentMetaWebhookEvent" -> jsonify_DocumentMetaWebhookEvent(value as DocumentMetaWebhookEvent, builder, registry)
        "RtBulletList" -> jsonify_RtBulletList(value as RtBulletList, builder, registry)
        "AbsenceCommonSubscriptionFilterIn" -> jsonify_AbsenceCommonSubscriptionFilterIn(value as AbsenceCommonSubscriptionFilterIn, builder, registry)
        "BooleanFilter" -> jsonify_BooleanFilter(value as BooleanFilter, builder, registry)
        "NotSet" -> jsonify_NotSet(value as NotSet, builder, registry)
        "FTSEntitySearchField" -> jsonify_FTSEntitySearchField(value as FTSEntitySearchField, builder, registry)
        "DateTimeFilterValue" -> jsonify_DateTimeFilterValue(value as DateTimeFilterValue, builder, registry)
        "BoardSprintIn" -> jsonify_BoardSprintIn(value as BoardSprintIn, builder, registry)
        "RtTeamLinkDetails" -> jsonify_RtTeamLinkDetails(value as RtTeamLinkDetails, builder, registry)
        "AbsenceWebhookEvent" -> jsonify_AbsenceWebhookEvent(value as AbsenceWebhookEvent, builder, registry)
        "RtCode" -> jsonify_RtCode(value as RtCode, builder, registry)
        "RtText" -> jsonify_RtText(value as RtText, builder, registry)
        "ApplicationUnfurlTargetWebhookEvent" -> jsonify_ApplicationUnfurlTargetWebhookEvent(value as ApplicationUnfurlTargetWebhookEvent, builder, registry)
        "ChatChannelSubscriptionFilter" -> jsonify_ChatChannelSubscriptionFilter(value as ChatChannelSubscriptionFilter, builder, registry)
        "RtPredefinedMentionLinkDetails" -> jsonify_RtPredefinedMentionLinkDetails(value as RtPredefinedMentionLinkDetails, builder, registry)
        "DateTimeSearchField" -> jsonify_DateTimeSearchField(value as DateTimeSearchField, builder, registry)
        "TableIdFilterValue" -> jsonify_TableIdFilterValue(value as TableIdFilterValue, builder, registry)
        "DeletePersonalFeedAction" -> jsonify_DeletePersonalFeedAction(value as DeletePersonalFeedAction, builder, registry)
        "RtDocument" -> jsonify_RtDocument(value as RtDocument, builder, registry)
        "DocumentEditorsChangedEvent" -> jsonify_DocumentEditorsChangedEvent(value as DocumentEditorsChangedEvent, builder, registry)
        "DateRangeFilter" -> jsonify_DateRangeFilter(value as DateRangeFilter, builder, registry)
        "EmailBouncedEvent" -> jsonify_EmailBouncedEvent(value as EmailBouncedEvent, builder, registry)
        "ChatMessageReactionRemovedEvent" -> jsonify_ChatMessageReactionRemovedEvent(value as ChatMessageReactionRemovedEvent, builder, registry)
        "ChatMessageUpdatedEvent" -> jsonify_ChatMessageUpdatedEvent(value as ChatMessageUpdatedEvent, builder, registry)
        "RtLinkMark" -> jsonify_RtLinkMark(value as RtLinkMark, builder, registry)
        "RtBreak" -> jsonify_RtBreak(value as RtBreak, builder, registry)
        "RtEmoji" -> jsonify_RtEmoji(value as RtEmoji, builder, registry)
        "RtImage" -> jsonify_RtImage(value as RtImage, builder, registry)
        "RtTable" -> jsonify_RtTable(value as RtTable, builder, registry)
        "DateFilterValue" -> jsonify_DateFilterValue(value as DateFilterValue, builder, registry)
        "RtStrikeThroughMark" -> jsonify_RtStrikeThroughMark(value as RtStrikeThroughMark, builder, registry)
        "ChatChannelSubscriptionFilterIn" -> jsonify_ChatChannelSubscriptionFilterIn(value as ChatChannelSubscriptionFilterIn, builder, registry)
        "RtListItem" -> jsonify_RtListItem(value as RtListItem, builder, registry)
        "LocationEvent" -> jsonify_LocationEvent(value as LocationEvent, builder, registry)
        "ChatMessageDeletedEvent" -> jsonify_ChatMessageDeletedEvent(value as ChatMessageDeletedEvent, builder, registry)
        "SavedMessageDetails" -> jsonify_SavedMessageDetails(value as SavedMessageDetails, builder, registry)
        "RtOrderedList" -> jsonify_RtOrderedList(value as RtOrderedList, builder, registry)
        "CustomEmojiAddedEvent" -> jsonify_CustomEmojiAddedEvent(value as CustomEmojiAddedEvent, builder, registry)
        "ChatMessageReactionAddedEvent" -> jsonify_ChatMessageReactionAddedEvent(value as ChatMessageReactionAddedEvent, builder, registry)
        "SearchEntityModel" -> jsonify_SearchEntityModel(value as SearchEntityModel, builder, registry)
        "ApplicationsSubscriptionFilterIn" -> jsonify_ApplicationsSubscriptionFilterIn(value as ApplicationsSubscriptionFilterIn, builder, registry)
        "RtUnfurl" -> jsonify_RtUnfurl(value as RtUnfurl, builder, registry)
        "CustomSearchField" -> jsonify_CustomSearchField(value as CustomSearchField, builder, registry)
        "DocumentFolderMetaWebhookEvent" -> jsonify_DocumentFolderMetaWebhookEvent(value as DocumentFolderMetaWebhookEvent, builder, registry)
        "ChannelFilterValue" -> jsonify_ChannelFilterValue(value as ChannelFilterValue, builder, registry)
        "PlanningTagFilterValue" -> jsonify_PlanningTagFilterValue(value as PlanningTagFilterValue, builder, registry)
        "TextQueryFilter" -> jsonify_TextQueryFilter(value as TextQueryFilter, builder, registry)
        "RtBoldMark" -> jsonify_RtBoldMark(value as RtBoldMark, builder, registry)
        "AbsenceApprovalWebhookEvent" -> jsonify_AbsenceApprovalWebhookEvent(value as AbsenceApprovalWebhookEvent, builder, registry)
        "DateRangeIn" -> jsonify_DateRangeIn(value as DateRangeIn, builder, registry)
        "PlanningTagIn" -> jsonify_PlanningTagIn(value as PlanningTagIn, builder, registry)
        "RtProfileLinkDetails" -> jsonify_RtProfileLinkDetails(value as RtProfileLinkDetails, builder, registry)
        "BoardSprintFilterValue" -> jsonify_BoardSprintFilterValue(value as BoardSprintFilterValue, builder, registry)
        "Resolved" -> jsonify_Resolved(value as IssueStatusIn.Resolved, builder, registry)
        "ChannelSearchField" -> jsonify_ChannelSearchField(value as ChannelSearchField, builder, registry)
        "PrincipalFilterValue" -> jsonify_PrincipalFilterValue(value as PrincipalFilterValue, builder, registry)
        "RtContentCompatData" -> jsonify_RtContentCompatData(value as RtContentCompatData, builder, registry)
        "ApplicationAuthorizedWebhookEvent" -> jsonify_ApplicationAuthorizedWebhookEvent(value as ApplicationAuthorizedWebhookEvent, builder, registry)
        "Id" -> jsonify_Id(value as IssueStatusIn.Id, builder, registry)
        "Name" -> jsonify_Name(value as IssueStatusIn.Name, builder, registry)
        "ApplicationSshKeyWebhookEvent" -> jsonify_ApplicationSshKeyWebhookEvent(value as ApplicationSshKeyWebhookEvent, builder, registry)
        "ChannelEvent" -> jsonify_ChannelEvent(value as ChannelEvent, builder, registry)
        "DocumentWebhookEvent" -> jsonify_DocumentWebhookEvent(value as DocumentWebhookEvent, builder, registry)
        "SavedMessageLabel" -> jsonify_SavedMessageLabel(value as SavedMessageLabel, builder, registry)
        "SearchScorer" -> jsonify_SearchScorer(value as SearchScorer, builder, registry)
        "DocumentFolderOwnAccessChangedEvent" -> jsonify_DocumentFolderOwnAccessChangedEvent(value as DocumentFolderOwnAccessChangedEvent, builder, registry)
        "MemberCommonSubscriptionFilter" -> jsonify_MemberCommonSubscriptionFilter(value as MemberCommonSubscriptionFilter, builder, registry)
        "ApplicationUnfurlQueueItemsCreatedEvent" -> jsonify_ApplicationUnfurlQueueItemsCreatedEvent(value as ApplicationUnfurlQueueItemsCreatedEvent, builder, registry)
        "RangeFilter" -> jsonify_RangeFilter(value as RangeFilter, builder, registry)
        "EntityFields" -> jsonify_EntityFields(value as EntityFields, builder, registry)
        "MemberCommonSubscriptionFilterIn" -> jsonify_MemberCommonSubscriptionFilterIn(value as MemberCommonSubscriptionFilterIn, builder, registry)
        "ProfileOrgRelationSearchField" -> jsonify_ProfileOrgRelationSearchField(value as ProfileOrgRelationSearchField, builder, registry)
        "ApplicationUnfurlTarget" -> jsonify_ApplicationUnfurlTarget(value as ApplicationUnfurlTarget, builder, registry)
        "RtHeading" -> jsonify_RtHeading(value as RtHeading, builder, registry)
        "AbsenceCommonSubscriptionFilter" -> jsonify_AbsenceCommonSubscriptionFilter(value as AbsenceCommonSubscriptionFilter, builder, registry)
        "ApplicationWebhookEvent" -> jsonify_ApplicationWebhookEvent(value as ApplicationWebhookEvent, builder, registry)
        "RtContent" -> jsonify_RtContent(value as RtContent, builder, registry)
        "RtItalicMark" -> jsonify_RtItalicMark(value as RtItalicMark, builder, registry)
        "GlobalScope" -> jsonify_GlobalScope(value as GlobalScope, builder, registry)
        "SavedMessage" -> jsonify_SavedMessage(value as SavedMessage, builder, registry)
        "ToggleSearchField" -> jsonify_ToggleSearchField(value as ToggleSearchField, builder, registry)
        "RtTableRow" -> jsonify_RtTableRow(value as RtTableRow, builder, registry)
        "RtCodeMark" -> jsonify_RtCodeMark(value as RtCodeMark, builder, registry)
        "RtTableHeader" -> jsonify_RtTableHeader(value as RtTableHeader, builder, registry)
        "ApplicationsSubscriptionFilter" -> jsonify_ApplicationsSubscriptionFilter(value as ApplicationsSubscriptionFilter, builder, registry)
        "ChatMessageReactionSubscriptionFilter" -> jsonify_ChatMessageReactionSubscriptionFilter(value as ChatMessageReactionSubscriptionFilter, builder, registry)
        "ChatMessageReactionSubscriptionFilterIn" -> jsonify_ChatMessageReactionSubscriptionFilterIn(value as ChatMessageReactionSubscriptionFilterIn, builder, registry)
        "ChatMessageCreatedEvent" -> jsonify_ChatMessageCreatedEvent(value as ChatMessageCreatedEvent, builder, registry)
        "RtParagraph" -> jsonify_RtParagraph(value as RtParagraph, builder, registry)
        "ApplicationAuthorizationRequestedEvent" -> jsonify_ApplicationAuthorizationRequestedEvent(value as ApplicationAuthorizationRequestedEvent, builder, registry)
        "BooleanFilterValue" -> jsonify_BooleanFilterValue(value as BooleanFilterValue, builder, registry)
        "OpenPersonalFeedSettingsAction" -> jsonify_OpenPersonalFeedSettingsAction(value as OpenPersonalFeedSettingsAction, builder, registry)
        "IssueFilterValue" -> jsonify_IssueFilterValue(value as IssueFilterValue, builder, registry)
        "RtTableCell" -> jsonify_RtTableCell(value as RtTableCell, builder, registry)
        "RtHorizontalRule" -> jsonify_RtHorizontalRule(value as RtHorizontalRule, builder, registry)
        "FeatureFlagWebhookEvent" -> jsonify_FeatureFlagWebhookEvent(value as FeatureFlagWebhookEvent, builder, registry)
        "CustomEmojiUpdatedEvent" -> jsonify_CustomEmojiUpdatedEvent(value as CustomEmojiUpdatedEvent, builder, registry)
        "BooleanSearchField" -> jsonify_BooleanSearchField(value as BooleanSearchField, builder, registry)
        "CustomEmojiDeletedEvent" -> jsonify_CustomEmojiDeletedEvent(value as CustomEmojiDeletedEvent, builder, registry)
        "AnyOfFilter" -> jsonify_AnyOfFilter(value as AnyOfFilter, builder, registry)
        else -> throw IllegalArgumentException("type $name is not registered")
    }
}
