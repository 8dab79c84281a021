/*
 * Picks a deserializer by an exact type name and runs it on a JSON element with a call context,
 * returning the parsed object typed only as Any. The class is itself a suspending function value
 * of type (JsonElement, String, CallContext) -> Any, so it can be stored or passed wherever such a
 * function is expected and then called like one. Control goes from the caller's name string
 * through a single when expression to one parse_ function, which receives the same json and
 * context unchanged; its result is returned directly. The class has no fields, so one instance can
 * be called any number of times and in any order, and calls share nothing through it.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Implementing the function type instead of declaring a plain method lets a caller hold this
 * object in a variable of the suspending lambda type and invoke it with call syntax, for example
 * closure(json, "RtText", context). Being internal, it can only be referenced from inside its own
 * module. Because invoke is suspend, it can only be called from a coroutine or another suspending
 * function, which also allows the parse_ functions it calls to suspend.
 */
internal class ApiClassesDeserializerRegisterJvmSpecific810Closure : suspend (JsonElement, String, CallContext) -> Any {
    /**
     * The name argument only selects the branch and is never passed on, while json and context are
     * forwarded as given. The return type is Any, so callers must cast the result to the class
     * they expect, and a wrong cast fails at the caller, not here.
     */
    override suspend fun invoke(json : JsonElement, name: String, context : CallContext) : Any {
        // Matching uses String equality, so it is exact and case-sensitive. "RtText" reaches
        // parse_RtText, while "rttext", " RtText" or an empty string match no branch and reach the
        // else arm, which throws IllegalArgumentException with a message such as "type rttext is
        // not registered". Each listed name dispatches to the function named parse_ followed by
        // that same name, so supporting another type means adding one branch that pairs its name
        // with its parser. Branches are checked top to bottom and the first equal string wins. No
        // branch catches exceptions, so any exception from a parse_ function reaches the caller
        // unchanged.
        return when (name) {
            "DocumentMetaWebhookEvent" -> parse_DocumentMetaWebhookEvent(json, context)
            "RtBulletList" -> parse_RtBulletList(json, context)
            "AbsenceCommonSubscriptionFilterIn" -> parse_AbsenceCommonSubscriptionFilterIn(json, context)
            "BooleanFilter" -> parse_BooleanFilter(json, context)
            "NotSet" -> parse_NotSet(json, context)
            "FTSEntitySearchField" -> parse_FTSEntitySearchField(json, context)
            "DateTimeFilterValue" -> parse_DateTimeFilterValue(json, context)
            "BoardSprintIn" -> parse_BoardSprintIn(json, context)
            "RtTeamLinkDetails" -> parse_RtTeamLinkDetails(json, context)
            "AbsenceWebhookEvent" -> parse_AbsenceWebhookEvent(json, context)
            "RtCode" -> parse_RtCode(json, context)
            "RtText" -> parse_RtText(json, context)
            "ApplicationUnfurlTargetWebhookEvent" -> parse_ApplicationUnfurlTargetWebhookEvent(json, context)
            "ChatChannelSubscriptionFilter" -> parse_ChatChannelSubscriptionFilter(json, context)
            "RtPredefinedMentionLinkDetails" -> parse_RtPredefinedMentionLinkDetails(json, context)
            "DateTimeSearchField" -> parse_DateTimeSearchField(json, context)
            "TableIdFilterValue" -> parse_TableIdFilterValue(json, context)
            "DeletePersonalFeedAction" -> parse_DeletePersonalFeedAction(json, context)
            "RtDocument" -> parse_RtDocument(json, context)
            "DocumentEditorsChangedEvent" -> parse_DocumentEditorsChangedEvent(json, context)
            "DateRangeFilter" -> parse_DateRangeFilter(json, context)
            "EmailBouncedEvent" -> parse_EmailBouncedEvent(json, context)
            "ChatMessageReactionRemovedEvent" -> parse_ChatMessageReactionRemovedEvent(json, context)
            "ChatMessageUpdatedEvent" -> parse_ChatMessageUpdatedEvent(json, context)
            "RtLinkMark" -> parse_RtLinkMark(json, context)
            "RtBreak" -> parse_RtBreak(json, context)
            "RtEmoji" -> parse_RtEmoji(json, context)
            "RtImage" -> parse_RtImage(json, context)
            "RtTable" -> parse_RtTable(json, context)
            "DateFilterValue" -> parse_DateFilterValue(json, context)
            "RtStrikeThroughMark" -> parse_RtStrikeThroughMark(json, context)
            "ChatChannelSubscriptionFilterIn" -> parse_ChatChannelSubscriptionFilterIn(json, context)
            "RtListItem" -> parse_RtListItem(json, context)
            "LocationEvent" -> parse_LocationEvent(json, context)
            "ChatMessageDeletedEvent" -> parse_ChatMessageDeletedEvent(json, context)
            "SavedMessageDetails" -> parse_SavedMessageDetails(json, context)
            "RtOrderedList" -> parse_RtOrderedList(json, context)
            "CustomEmojiAddedEvent" -> parse_CustomEmojiAddedEvent(json, context)
            "ChatMessageReactionAddedEvent" -> parse_ChatMessageReactionAddedEvent(json, context)
            "SearchEntityModel" -> parse_SearchEntityModel(json, context)
            "ApplicationsSubscriptionFilterIn" -> parse_ApplicationsSubscriptionFilterIn(json, context)
            "RtUnfurl" -> parse_RtUnfurl(json, context)
            "CustomSearchField" -> parse_CustomSearchField(json, context)
            "DocumentFolderMetaWebhookEvent" -> parse_DocumentFolderMetaWebhookEvent(json, context)
            "ChannelFilterValue" -> parse_ChannelFilterValue(json, context)
            "PlanningTagFilterValue" -> parse_PlanningTagFilterValue(json, context)
            "TextQueryFilter" -> parse_TextQueryFilter(json, context)
            "RtBoldMark" -> parse_RtBoldMark(json, context)
            "AbsenceApprovalWebhookEvent" -> parse_AbsenceApprovalWebhookEvent(json, context)
            "DateRangeIn" -> parse_DateRangeIn(json, context)
            "PlanningTagIn" -> parse_PlanningTagIn(json, context)
            "RtProfileLinkDetails" -> parse_RtProfileLinkDetails(json, context)
            "BoardSprintFilterValue" -> parse_BoardSprintFilterValue(json, context)
            "Resolved" -> parse_Resolved(json, context)
            "ChannelSearchField" -> parse_ChannelSearchField(json, context)
            "PrincipalFilterValue" -> parse_PrincipalFilterValue(json, context)
            "RtContentCompatData" -> parse_RtContentCompatData(json, context)
            "ApplicationAuthorizedWebhookEvent" -> parse_ApplicationAuthorizedWebhookEvent(json, context)
            "Id" -> parse_Id(json, context)
            "Name" -> parse_Name(json, context)
            "ApplicationSshKeyWebhookEvent" -> parse_ApplicationSshKeyWebhookEvent(json, context)
            "ChannelEvent" -> parse_ChannelEvent(json, context)
            "DocumentWebhookEvent" -> parse_DocumentWebhookEvent(json, context)
            "SavedMessageLabel" -> parse_SavedMessageLabel(json, context)
            "SearchScorer" -> parse_SearchScorer(json, context)
            "DocumentFolderOwnAccessChangedEvent" -> parse_DocumentFolderOwnAccessChangedEvent(json, context)
            "MemberCommonSubscriptionFilter" -> parse_MemberCommonSubscriptionFilter(json, context)
            "ApplicationUnfurlQueueItemsCreatedEvent" -> parse_ApplicationUnfurlQueueItemsCreatedEvent(json, context)
            "RangeFilter" -> parse_RangeFilter(json, context)
            "EntityFields" -> parse_EntityFields(json, context)
            "MemberCommonSubscriptionFilterIn" -> parse_MemberCommonSubscriptionFilterIn(json, context)
            "ProfileOrgRelationSearchField" -> parse_ProfileOrgRelationSearchField(json, context)
            "ApplicationUnfurlTarget" -> parse_ApplicationUnfurlTarget(json, context)
            "RtHeading" -> parse_RtHeading(json, context)
            "AbsenceCommonSubscriptionFilter" -> parse_AbsenceCommonSubscriptionFilter(json, context)
            "ApplicationWebhookEvent" -> parse_ApplicationWebhookEvent(json, context)
            "RtContent" -> parse_RtContent(json, context)
            "RtItalicMark" -> parse_RtItalicMark(json, context)
            "GlobalScope" -> parse_GlobalScope(json, context)
            "SavedMessage" -> parse_SavedMessage(json, context)
            "ToggleSearchField" -> parse_ToggleSearchField(json, context)
            "RtTableRow" -> parse_RtTableRow(json, context)
            "RtCodeMark" -> parse_RtCodeMark(json, context)
            "RtTableHeader" -> parse_RtTableHeader(json, context)
            "ApplicationsSubscriptionFilter" -> parse_ApplicationsSubscriptionFilter(json, context)
            "ChatMessageReactionSubscriptionFilter" -> parse_ChatMessageReactionSubscriptionFilter(json, context)
            "ChatMessageReactionSubscriptionFilterIn" -> parse_ChatMessageReactionSubscriptionFilterIn(json, context)
            "ChatMessageCreatedEvent" -> parse_ChatMessageCreatedEvent(json, context)
            "RtParagraph" -> parse_RtParagraph(json, context)
            "ApplicationAuthorizationRequestedEvent" -> parse_ApplicationAuthorizationRequestedEvent(json, context)
            "BooleanFilterValue" -> parse_BooleanFilterValue(json, context)
            "OpenPersonalFeedSettingsAction" -> parse_OpenPersonalFeedSettingsAction(json, context)
            "IssueFilterValue" -> parse_IssueFilterValue(json, context)
            "RtTableCell" -> parse_RtTableCell(json, context)
            "RtHorizontalRule" -> parse_RtHorizontalRule(json, context)
            "FeatureFlagWebhookEvent" -> parse_FeatureFlagWebhookEvent(json, context)
            "CustomEmojiUpdatedEvent" -> parse_CustomEmojiUpdatedEvent(json, context)
            "BooleanSearchField" -> parse_BooleanSearchField(json, context)
            "CustomEmojiDeletedEvent" -> parse_CustomEmojiDeletedEvent(json, context)
            "AnyOfFilter" -> parse_AnyOfFilter(json, context)

            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
