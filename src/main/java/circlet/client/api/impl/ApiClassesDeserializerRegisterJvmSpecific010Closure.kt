/*
 * Turns a JSON element into an API object by choosing a parser from a type name given by the
 * caller. The class implements the suspend function type (JsonElement, String, CallContext) ->
 * Any?, so an instance can be passed and called wherever such a function value is expected, and
 * the call lands in invoke. There invoke matches the name against a fixed set of string labels and
 * hands the same json and context, unchanged, to the matching parse_ function. Whatever that
 * function returns becomes the result. A name with no label ends the call with an exception. No
 * state is kept between calls, so each call depends only on its three arguments.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a JVM-specific API class by its registered type name.
 */
internal class ApiClassesDeserializerRegisterJvmSpecific010Closure : suspend (JsonElement, String, CallContext) -> Any? {
    /**
     * Calling an instance as a function, as in deserializer(json, "ChatChannel", context), runs
     * this method. Because it is declared suspend, it can only be called from a coroutine or
     * another suspend function. The name argument alone picks the parser, and nothing here checks
     * that the JSON's shape fits that name: the element goes to the parser exactly as received.
     * The result type is Any?, so callers must cast the value to the type they expect.
     */
    override suspend fun invoke(json: JsonElement, name: String, context: CallContext): Any? {
        // Labels are compared by exact, case-sensitive string equality, and the first matching
        // branch wins. For example, "ChatChannel" calls parse_ChatChannel(json, context) and
        // returns its result. "chatchannel", an empty string, or any name not listed falls through
        // to else, which throws IllegalArgumentException with the message "type chatchannel is not
        // registered" (the given name filled in). Supporting a further type means adding one more
        // label-to-parser branch above else. Repeating a label would leave the later branch
        // unreachable, because only the first match runs. The order of branches does not matter
        // otherwise, since every label here is distinct.
        return when (name) {
            "CProductRelease" -> parse_CProductRelease(json, context)
            "ChatMessageReactions" -> parse_ChatMessageReactions(json, context)
            "ChannelHitDetails" -> parse_ChannelHitDetails(json, context)
            "ChannelPreferences" -> parse_ChannelPreferences(json, context)
            "ChannelTypeCodeReview" -> parse_ChannelTypeCodeReview(json, context)
            "AllChannelsListEntry" -> parse_AllChannelsListEntry(json, context)
            "CalendarEventRef" -> parse_CalendarEventRef(json, context)
            "ChatCustomNotificationContactCount" -> parse_ChatCustomNotificationContactCount(json, context)
            "ApplicationHitDetails" -> parse_ApplicationHitDetails(json, context)
            "AllReactionsToItemRecord" -> parse_AllReactionsToItemRecord(json, context)
            "ChannelTypeTeam" -> parse_ChannelTypeTeam(json, context)
            "ChangeUnfurlViewType" -> parse_ChangeUnfurlViewType(json, context)
            "ChannelItemSnapshot" -> parse_ChannelItemSnapshot(json, context)
            "ChatHistoryRange" -> parse_ChatHistoryRange(json, context)
            "BillingFeedChannel" -> parse_BillingFeedChannel(json, context)
            "CommonProjectFeaturePinnedItem" -> parse_CommonProjectFeaturePinnedItem(json, context)
            "CustomEmojiInfo" -> parse_CustomEmojiInfo(json, context)
            "ChatLimitUpdate" -> parse_ChatLimitUpdate(json, context)
            "ChannelSearchDetails" -> parse_ChannelSearchDetails(json, context)
            "ArticleReactions" -> parse_ArticleReactions(json, context)
            "ContextWithProfileRights" -> parse_ContextWithProfileRights(json, context)
            "ArticleEditAccessRecord" -> parse_ArticleEditAccessRecord(json, context)
            "ChannelActionDescription" -> parse_ChannelActionDescription(json, context)
            "ChannelInfoAttachment" -> parse_ChannelInfoAttachment(json, context)
            "AIContext" -> parse_AIContext(json, context)
            "AIContextDocument" -> parse_AIContextDocument(json, context)
            "ChannelTypeObsolete" -> parse_ChannelTypeObsolete(json, context)
            "AttachmentInfo" -> parse_AttachmentInfo(json, context)
            "ChannelTypeNamedPrivate" -> parse_ChannelTypeNamedPrivate(json, context)
            "AppSettings" -> parse_AppSettings(json, context)
            "ArticleContentRecord" -> parse_ArticleContentRecord(json, context)
            "ChannelPreferences2" -> parse_ChannelPreferences2(json, context)
            "ContactDetailsResponse" -> parse_ContactDetailsResponse(json, context)
            "ChannelSubscribersCounter2" -> parse_ChannelSubscribersCounter2(json, context)
            "ChannelTypeConversation" -> parse_ChannelTypeConversation(json, context)
            "ChannelTypeReviewDiscussion" -> parse_ChannelTypeReviewDiscussion(json, context)
            "AdditionalEntityFilterBuilder" -> parse_AdditionalEntityFilterBuilder(json, context)
            "ChatGroupNotificationDefaults" -> parse_ChatGroupNotificationDefaults(json, context)
            "CalendarInfo" -> parse_CalendarInfo(json, context)
            "CustomGenericSubscriptionIn" -> parse_CustomGenericSubscriptionIn(json, context)
            "CUserWithEmailPrincipalDetails" -> parse_CUserWithEmailPrincipalDetails(json, context)
            "CPrincipal" -> parse_CPrincipal(json, context)
            "CAutomationTaskPrincipalDetails" -> parse_CAutomationTaskPrincipalDetails(json, context)
            "ChannelPermissionContextIdentifier" -> parse_ChannelPermissionContextIdentifier(json, context)
            "DbDumpDTO" -> parse_DbDumpDTO(json, context)
            "ChatChannel" -> parse_ChatChannel(json, context)
            "ChannelFilterBuilder" -> parse_ChannelFilterBuilder(json, context)
            "ArticlePreviewRecord" -> parse_ArticlePreviewRecord(json, context)
            "ChatNotificationGroupSchemeDTO" -> parse_ChatNotificationGroupSchemeDTO(json, context)
            "CommonProjectFeaturePins" -> parse_CommonProjectFeaturePins(json, context)
            "ArticleTextContentRecord" -> parse_ArticleTextContentRecord(json, context)
            "ChatModification" -> parse_ChatModification(json, context)
            "AbsenceRecord" -> parse_AbsenceRecord(json, context)
            "ChatCustomNotificationContact" -> parse_ChatCustomNotificationContact(json, context)
            "ChannelItemRecord" -> parse_ChannelItemRecord(json, context)
            "AIContextChat" -> parse_AIContextChat(json, context)
            "ChannelTypeCodeDiscussion" -> parse_ChannelTypeCodeDiscussion(json, context)
            "DTO_WebNotificationEvent" -> parse_DTO_WebNotificationEvent(json, context)
            "ClientException" -> parse_ClientException(json, context)
            "ChannelSubscribersCounter" -> parse_ChannelSubscribersCounter(json, context)
            "ASkinTone" -> parse_ASkinTone(json, context)
            "ArticleMarkdownImage" -> parse_ArticleMarkdownImage(json, context)
            "ArticleDetailsRecord" -> parse_ArticleDetailsRecord(json, context)
            "CProductUpdates" -> parse_CProductUpdates(json, context)
            "ApplicableTutorial" -> parse_ApplicableTutorial(json, context)
            "ContextProfileRights" -> parse_ContextProfileRights(json, context)
            "ChannelItemSyncRecord" -> parse_ChannelItemSyncRecord(json, context)
            "ChannelTypePublicFeed" -> parse_ChannelTypePublicFeed(json, context)
            "ChannelTypeLocation" -> parse_ChannelTypeLocation(json, context)
            "ChannelPinnedMessages" -> parse_ChannelPinnedMessages(json, context)
            "ArticleRecord" -> parse_ArticleRecord(json, context)
            "ChannelIdentifier" -> parse_ChannelIdentifier(json, context)
            "ChannelHitDetailsSubscore" -> parse_ChannelHitDetailsSubscore(json, context)
            "CApplicationPrincipalDetails" -> parse_CApplicationPrincipalDetails(json, context)
            "CalendarEventDeclaration" -> parse_CalendarEventDeclaration(json, context)
            "ChannelSpecificDefaults" -> parse_ChannelSpecificDefaults(json, context)
            "CBuiltInServicePrincipalDetails" -> parse_CBuiltInServicePrincipalDetails(json, context)
            "BooleanSettingDTO" -> parse_BooleanSettingDTO(json, context)
            "ChatNotificationSchemeDTO" -> parse_ChatNotificationSchemeDTO(json, context)
            "ChannelActionsComplete" -> parse_ChannelActionsComplete(json, context)
            "ChannelTypeShared" -> parse_ChannelTypeShared(json, context)
            "ArticleChannelRecord" -> parse_ArticleChannelRecord(json, context)
            "AddUserSubscriptionUpdate" -> parse_AddUserSubscriptionUpdate(json, context)
            "ChannelTypeThread" -> parse_ChannelTypeThread(json, context)
            "CustomEmojiVersionRecord" -> parse_CustomEmojiVersionRecord(json, context)
            "ChannelPermissionTarget" -> parse_ChannelPermissionTarget(json, context)
            "ChatGroupNotificationDefaultsSetting" -> parse_ChatGroupNotificationDefaultsSetting(json, context)
            "ArticleChannelType" -> parse_ArticleChannelType(json, context)
            "DeleteMessage" -> parse_DeleteMessage(json, context)
            "ChannelPermissionContext" -> parse_ChannelPermissionContext(json, context)
            "CUserPrincipalDetails" -> parse_CUserPrincipalDetails(json, context)
            "ChannelTypeA2P" -> parse_ChannelTypeA2P(json, context)
            "ChannelTypeP2P" -> parse_ChannelTypeP2P(json, context)
            "BillingFeed" -> parse_BillingFeed(json, context)
            "ContextProfileRightsIn" -> parse_ContextProfileRightsIn(json, context)
            "ChannelFilter" -> parse_ChannelFilter(json, context)
            "DbDumpProgressDTO" -> parse_DbDumpProgressDTO(json, context)
            "AbsenceReasonRecord" -> parse_AbsenceReasonRecord(json, context)
            "ChannelTypeMention" -> parse_ChannelTypeMention(json, context)
            "ConnectedApp" -> parse_ConnectedApp(json, context)

            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
