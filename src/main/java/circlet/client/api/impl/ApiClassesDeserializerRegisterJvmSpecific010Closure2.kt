/*
 * Writes one API value into a JSON builder by choosing a type-specific writer from a type name
 * supplied by the caller, not from the value's runtime class. The singleton is itself a
 * four-argument function, so a registry or lookup table can store it and call it like a lambda.
 * Control goes from the string match to a cast of the value, then to the matching jsonify_
 * function. That function receives the same builder and registry. No state is kept between calls,
 * so calls may come in any order and from any caller holding these four arguments. Every covered
 * type lives in circlet.client.api, with simple names starting with A through D.
 */
package circlet.client.api.impl

import circlet.client.api.AIContext
import circlet.client.api.AIContextChat
import circlet.client.api.AIContextDocument
import circlet.client.api.ASkinTone
import circlet.client.api.AbsenceReasonRecord
import circlet.client.api.AbsenceRecord
import circlet.client.api.AddUserSubscriptionUpdate
import circlet.client.api.AdditionalEntityFilterBuilder
import circlet.client.api.AllChannelsListEntry
import circlet.client.api.AllReactionsToItemRecord
import circlet.client.api.AppSettings
import circlet.client.api.ApplicableTutorial
import circlet.client.api.ApplicationHitDetails
import circlet.client.api.ArticleChannelRecord
import circlet.client.api.ArticleChannelType
import circlet.client.api.ArticleContentRecord
import circlet.client.api.ArticleDetailsRecord
import circlet.client.api.ArticleEditAccessRecord
import circlet.client.api.ArticleMarkdownImage
import circlet.client.api.ArticlePreviewRecord
import circlet.client.api.ArticleReactions
import circlet.client.api.ArticleRecord
import circlet.client.api.ArticleTextContentRecord
import circlet.client.api.AttachmentInfo
import circlet.client.api.BillingFeed
import circlet.client.api.BillingFeedChannel
import circlet.client.api.BooleanSettingDTO
import circlet.client.api.CApplicationPrincipalDetails
import circlet.client.api.CAutomationTaskPrincipalDetails
import circlet.client.api.CBuiltInServicePrincipalDetails
import circlet.client.api.CPrincipal
import circlet.client.api.CProductRelease
import circlet.client.api.CProductUpdates
import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.CUserWithEmailPrincipalDetails
import circlet.client.api.CalendarEventDeclaration
import circlet.client.api.CalendarEventRef
import circlet.client.api.CalendarInfo
import circlet.client.api.ChangeUnfurlViewType
import circlet.client.api.ChannelActionDescription
import circlet.client.api.ChannelActionsComplete
import circlet.client.api.ChannelFilter
import circlet.client.api.ChannelFilterBuilder
import circlet.client.api.ChannelHitDetails
import circlet.client.api.ChannelHitDetailsSubscore
import circlet.client.api.ChannelIdentifier
import circlet.client.api.ChannelInfoAttachment
import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelItemSnapshot
import circlet.client.api.ChannelItemSyncRecord
import circlet.client.api.ChannelPermissionContext
import circlet.client.api.ChannelPermissionContextIdentifier
import circlet.client.api.ChannelPermissionTarget
import circlet.client.api.ChannelPinnedMessages
import circlet.client.api.ChannelPreferences
import circlet.client.api.ChannelPreferences2
import circlet.client.api.ChannelSearchDetails
import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelSubscribersCounter
import circlet.client.api.ChannelSubscribersCounter2
import circlet.client.api.ChannelTypeA2P
import circlet.client.api.ChannelTypeCodeDiscussion
import circlet.client.api.ChannelTypeCodeReview
import circlet.client.api.ChannelTypeConversation
import circlet.client.api.ChannelTypeLocation
import circlet.client.api.ChannelTypeMention
import circlet.client.api.ChannelTypeNamedPrivate
import circlet.client.api.ChannelTypeObsolete
import circlet.client.api.ChannelTypeP2P
import circlet.client.api.ChannelTypePublicFeed
import circlet.client.api.ChannelTypeReviewDiscussion
import circlet.client.api.ChannelTypeShared
import circlet.client.api.ChannelTypeTeam
import circlet.client.api.ChannelTypeThread
import circlet.client.api.ChatChannel
import circlet.client.api.ChatCustomNotificationContact
import circlet.client.api.ChatCustomNotificationContactCount
import circlet.client.api.ChatGroupNotificationDefaults
import circlet.client.api.ChatGroupNotificationDefaultsSetting
import circlet.client.api.ChatHistoryRange
import circlet.client.api.ChatLimitUpdate
import circlet.client.api.ChatMessageReactions
import circlet.client.api.ChatModification
import circlet.client.api.ChatNotificationGroupSchemeDTO
import circlet.client.api.ChatNotificationSchemeDTO
import circlet.client.api.ClientException
import circlet.client.api.CommonProjectFeaturePinnedItem
import circlet.client.api.CommonProjectFeaturePins
import circlet.client.api.ConnectedApp
import circlet.client.api.ContactDetailsResponse
import circlet.client.api.ContextProfileRights
import circlet.client.api.ContextProfileRightsIn
import circlet.client.api.ContextWithProfileRights
import circlet.client.api.CustomEmojiInfo
import circlet.client.api.CustomEmojiVersionRecord
import circlet.client.api.CustomGenericSubscriptionIn
import circlet.client.api.DTO_WebNotificationEvent
import circlet.client.api.DbDumpDTO
import circlet.client.api.DbDumpProgressDTO
import circlet.client.api.DeleteMessage
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

/**
 * Implementing the Kotlin function type lets the object be passed wherever a handler of shape
 * (value, builder, name, registry) -> Unit is expected and invoked as
 * ApiClassesDeserializerRegisterJvmSpecific010Closure2(value, builder, name, registry). Being an
 * object, it has exactly one instance and holds no fields, so sharing it between threads adds no
 * state of its own. To support another type, add its import and a branch below. The branch must
 * map the exact simple-name string to the writer for that type, with a cast to that same type. A
 * mismatch between string and cast only shows up at run time.
 */
internal object ApiClassesDeserializerRegisterJvmSpecific010Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit
{
    // The value parameter is non-null Any, so Kotlin callers cannot pass null, and every branch
    // casts it before use. The builder is the output sink each writer appends to. The registry is
    // handed on unchanged so the chosen writer can consult it. This method does not use the
    // registry itself. Nothing is returned, and the caller sees results only through the builder
    // or through a thrown exception.
    override fun invoke(value: Any, builder: JsonBuilderContext, name: String, registry: ExtendableSerializationRegistry)
    {
        // The match is an exact, case-sensitive string comparison against the constants below. The
        // branch order therefore does not affect which writer runs, because no two constants are
        // equal. For example, name "ChannelIdentifier" with a ChannelIdentifier value calls
        // jsonify_ChannelIdentifier(value, builder, registry) and returns. If that name arrives
        // with a ChatChannel value, the cast fails with ClassCastException before any writer runs.
        // Because the name, not the runtime class, decides the branch, a value that is an instance
        // of a subtype is still written by the writer for the named type. For instance, a value
        // passed with name "CPrincipal" uses jsonify_CPrincipal even if its class is more
        // specific.
        when (name)
        {
            "CProductRelease" -> jsonify_CProductRelease(value as CProductRelease, builder, registry)
            "AbsenceRecord" -> jsonify_AbsenceRecord(value as AbsenceRecord, builder, registry)
            "ChannelActionDescription" -> jsonify_ChannelActionDescription(value as ChannelActionDescription, builder, registry)
            "ChannelActionsComplete" -> jsonify_ChannelActionsComplete(value as ChannelActionsComplete, builder, registry)
            "ChannelHitDetailsSubscore" -> jsonify_ChannelHitDetailsSubscore(value as ChannelHitDetailsSubscore, builder, registry)
            "ChannelIdentifier" -> jsonify_ChannelIdentifier(value as ChannelIdentifier, builder, registry)
            "ChannelItemRecord" -> jsonify_ChannelItemRecord(value as ChannelItemRecord, builder, registry)
            "ChannelItemSyncRecord" -> jsonify_ChannelItemSyncRecord(value as ChannelItemSyncRecord, builder, registry)
            "ChannelTypeCodeReview" -> jsonify_ChannelTypeCodeReview(value as ChannelTypeCodeReview, builder, registry)
            "ChatGroupNotificationDefaultsSetting" -> jsonify_ChatGroupNotificationDefaultsSetting(value as ChatGroupNotificationDefaultsSetting, builder, registry)
            "ChatNotificationGroupSchemeDTO" -> jsonify_ChatNotificationGroupSchemeDTO(value as ChatNotificationGroupSchemeDTO, builder, registry)
            "ChatNotificationSchemeDTO" -> jsonify_ChatNotificationSchemeDTO(value as ChatNotificationSchemeDTO, builder, registry)
            "ArticleChannelType" -> jsonify_ArticleChannelType(value as ArticleChannelType, builder, registry)
            "ArticlePreviewRecord" -> jsonify_ArticlePreviewRecord(value as ArticlePreviewRecord, builder, registry)
            "AttachmentInfo" -> jsonify_AttachmentInfo(value as AttachmentInfo, builder, registry)
            "CalendarEventRef" -> jsonify_CalendarEventRef(value as CalendarEventRef, builder, registry)
            "ChannelPreferences" -> jsonify_ChannelPreferences(value as ChannelPreferences, builder, registry)
            "ChannelSubscribersCounter" -> jsonify_ChannelSubscribersCounter(value as ChannelSubscribersCounter, builder, registry)
            "ChannelSubscribersCounter2" -> jsonify_ChannelSubscribersCounter2(value as ChannelSubscribersCounter2, builder, registry)
            "ArticleTextContentRecord" -> jsonify_ArticleTextContentRecord(value as ArticleTextContentRecord, builder, registry)
            "ChannelPermissionTarget" -> jsonify_ChannelPermissionTarget(value as ChannelPermissionTarget, builder, registry)
            "ArticleMarkdownImage" -> jsonify_ArticleMarkdownImage(value as ArticleMarkdownImage, builder, registry)
            "ChannelPreferences2" -> jsonify_ChannelPreferences2(value as ChannelPreferences2, builder, registry)
            "ChannelTypePublicFeed" -> jsonify_ChannelTypePublicFeed(value as ChannelTypePublicFeed, builder, registry)
            "ApplicableTutorial" -> jsonify_ApplicableTutorial(value as ApplicableTutorial, builder, registry)
            "ArticleChannelRecord" -> jsonify_ArticleChannelRecord(value as ArticleChannelRecord, builder, registry)
            "ASkinTone" -> jsonify_ASkinTone(value as ASkinTone, builder, registry)
            "CApplicationPrincipalDetails" -> jsonify_CApplicationPrincipalDetails(value as CApplicationPrincipalDetails, builder, registry)
            "AIContext" -> jsonify_AIContext(value as AIContext, builder, registry)
            "AIContextChat" -> jsonify_AIContextChat(value as AIContextChat, builder, registry)
            "AIContextDocument" -> jsonify_AIContextDocument(value as AIContextDocument, builder, registry)
            "ArticleContentRecord" -> jsonify_ArticleContentRecord(value as ArticleContentRecord, builder, registry)
            "ChannelTypeA2P" -> jsonify_ChannelTypeA2P(value as ChannelTypeA2P, builder, registry)
            "ChannelSpecificDefaults" -> jsonify_ChannelSpecificDefaults(value as ChannelSpecificDefaults, builder, registry)
            "ArticleDetailsRecord" -> jsonify_ArticleDetailsRecord(value as ArticleDetailsRecord, builder, registry)
            "ChannelTypeNamedPrivate" -> jsonify_ChannelTypeNamedPrivate(value as ChannelTypeNamedPrivate, builder, registry)
            "ArticleRecord" -> jsonify_ArticleRecord(value as ArticleRecord, builder, registry)
            "BooleanSettingDTO" -> jsonify_BooleanSettingDTO(value as BooleanSettingDTO, builder, registry)
            "BillingFeed" -> jsonify_BillingFeed(value as BillingFeed, builder, registry)
            "ChannelTypeCodeDiscussion" -> jsonify_ChannelTypeCodeDiscussion(value as ChannelTypeCodeDiscussion, builder, registry)
            "ChannelSearchDetails" -> jsonify_ChannelSearchDetails(value as ChannelSearchDetails, builder, registry)
            "CUserWithEmailPrincipalDetails" -> jsonify_CUserWithEmailPrincipalDetails(value as CUserWithEmailPrincipalDetails, builder, registry)
            "ChannelTypeLocation" -> jsonify_ChannelTypeLocation(value as ChannelTypeLocation, builder, registry)
            "ChatHistoryRange" -> jsonify_ChatHistoryRange(value as ChatHistoryRange, builder, registry)
            "ArticleEditAccessRecord" -> jsonify_ArticleEditAccessRecord(value as ArticleEditAccessRecord, builder, registry)
            "AddUserSubscriptionUpdate" -> jsonify_AddUserSubscriptionUpdate(value as AddUserSubscriptionUpdate, builder, registry)
            "ChangeUnfurlViewType" -> jsonify_ChangeUnfurlViewType(value as ChangeUnfurlViewType, builder, registry)
            "ChannelTypeThread" -> jsonify_ChannelTypeThread(value as ChannelTypeThread, builder, registry)
            "CProductUpdates" -> jsonify_CProductUpdates(value as CProductUpdates, builder, registry)
            "CalendarInfo" -> jsonify_CalendarInfo(value as CalendarInfo, builder, registry)
            "ChannelTypeObsolete" -> jsonify_ChannelTypeObsolete(value as ChannelTypeObsolete, builder, registry)
            "ChatLimitUpdate" -> jsonify_ChatLimitUpdate(value as ChatLimitUpdate, builder, registry)
            "ChatModification" -> jsonify_ChatModification(value as ChatModification, builder, registry)
            "AppSettings" -> jsonify_AppSettings(value as AppSettings, builder, registry)
            "ChatMessageReactions" -> jsonify_ChatMessageReactions(value as ChatMessageReactions, builder, registry)
            "ArticleReactions" -> jsonify_ArticleReactions(value as ArticleReactions, builder, registry)
            "CustomEmojiInfo" -> jsonify_CustomEmojiInfo(value as CustomEmojiInfo, builder, registry)
            "CustomEmojiVersionRecord" -> jsonify_CustomEmojiVersionRecord(value as CustomEmojiVersionRecord, builder, registry)
            "ChatGroupNotificationDefaults" -> jsonify_ChatGroupNotificationDefaults(value as ChatGroupNotificationDefaults, builder, registry)
            "CommonProjectFeaturePins" -> jsonify_CommonProjectFeaturePins(value as CommonProjectFeaturePins, builder, registry)
            "CBuiltInServicePrincipalDetails" -> jsonify_CBuiltInServicePrincipalDetails(value as CBuiltInServicePrincipalDetails, builder, registry)
            "ChannelTypeConversation" -> jsonify_ChannelTypeConversation(value as ChannelTypeConversation, builder, registry)
            "ChannelTypeMention" -> jsonify_ChannelTypeMention(value as ChannelTypeMention, builder, registry)
            "ConnectedApp" -> jsonify_ConnectedApp(value as ConnectedApp, builder, registry)
            "AbsenceReasonRecord" -> jsonify_AbsenceReasonRecord(value as AbsenceReasonRecord, builder, registry)
            "ChatCustomNotificationContactCount" -> jsonify_ChatCustomNotificationContactCount(value as ChatCustomNotificationContactCount, builder, registry)
            "ChannelPinnedMessages" -> jsonify_ChannelPinnedMessages(value as ChannelPinnedMessages, builder, registry)
            "ChannelTypeP2P" -> jsonify_ChannelTypeP2P(value as ChannelTypeP2P, builder, registry)
            "ApplicationHitDetails" -> jsonify_ApplicationHitDetails(value as ApplicationHitDetails, builder, registry)
            "ClientException" -> jsonify_ClientException(value as ClientException, builder, registry)
            "DbDumpDTO" -> jsonify_DbDumpDTO(value as DbDumpDTO, builder, registry)
            "DbDumpProgressDTO" -> jsonify_DbDumpProgressDTO(value as DbDumpProgressDTO, builder, registry)
            "DeleteMessage" -> jsonify_DeleteMessage(value as DeleteMessage, builder, registry)
            "DTO_WebNotificationEvent" -> jsonify_DTO_WebNotificationEvent(value as DTO_WebNotificationEvent, builder, registry)
            "CAutomationTaskPrincipalDetails" -> jsonify_CAutomationTaskPrincipalDetails(value as CAutomationTaskPrincipalDetails, builder, registry)
            "CUserPrincipalDetails" -> jsonify_CUserPrincipalDetails(value as CUserPrincipalDetails, builder, registry)
            "ContactDetailsResponse" -> jsonify_ContactDetailsResponse(value as ContactDetailsResponse, builder, registry)
            "ContextProfileRights" -> jsonify_ContextProfileRights(value as ContextProfileRights, builder, registry)
            "ContextProfileRightsIn" -> jsonify_ContextProfileRightsIn(value as ContextProfileRightsIn, builder, registry)
            "ContextWithProfileRights" -> jsonify_ContextWithProfileRights(value as ContextWithProfileRights, builder, registry)
            "ChannelTypeShared" -> jsonify_ChannelTypeShared(value as ChannelTypeShared, builder, registry)
            "CPrincipal" -> jsonify_CPrincipal(value as CPrincipal, builder, registry)
            "ChatChannel" -> jsonify_ChatChannel(value as ChatChannel, builder, registry)
            "ChatCustomNotificationContact" -> jsonify_ChatCustomNotificationContact(value as ChatCustomNotificationContact, builder, registry)
            "ChannelTypeReviewDiscussion" -> jsonify_ChannelTypeReviewDiscussion(value as ChannelTypeReviewDiscussion, builder, registry)
            "ChannelFilterBuilder" -> jsonify_ChannelFilterBuilder(value as ChannelFilterBuilder, builder, registry)
            "ChannelFilter" -> jsonify_ChannelFilter(value as ChannelFilter, builder, registry)
            "CommonProjectFeaturePinnedItem" -> jsonify_CommonProjectFeaturePinnedItem(value as CommonProjectFeaturePinnedItem, builder, registry)
            "ChannelHitDetails" -> jsonify_ChannelHitDetails(value as ChannelHitDetails, builder, registry)
            "AllChannelsListEntry" -> jsonify_AllChannelsListEntry(value as AllChannelsListEntry, builder, registry)
            "AllReactionsToItemRecord" -> jsonify_AllReactionsToItemRecord(value as AllReactionsToItemRecord, builder, registry)
            "ChannelTypeTeam" -> jsonify_ChannelTypeTeam(value as ChannelTypeTeam, builder, registry)
            "ChannelItemSnapshot" -> jsonify_ChannelItemSnapshot(value as ChannelItemSnapshot, builder, registry)
            "BillingFeedChannel" -> jsonify_BillingFeedChannel(value as BillingFeedChannel, builder, registry)
            "ChannelInfoAttachment" -> jsonify_ChannelInfoAttachment(value as ChannelInfoAttachment, builder, registry)
            "AdditionalEntityFilterBuilder" -> jsonify_AdditionalEntityFilterBuilder(value as AdditionalEntityFilterBuilder, builder, registry)
            "CustomGenericSubscriptionIn" -> jsonify_CustomGenericSubscriptionIn(value as CustomGenericSubscriptionIn, builder, registry)
            "ChannelPermissionContextIdentifier" -> jsonify_ChannelPermissionContextIdentifier(value as ChannelPermissionContextIdentifier, builder, registry)
            "CalendarEventDeclaration" -> jsonify_CalendarEventDeclaration(value as CalendarEventDeclaration, builder, registry)
            "ChannelPermissionContext" -> jsonify_ChannelPermissionContext(value as ChannelPermissionContext, builder, registry)
            else ->
            {
                // Any name without a branch ends here, including a correct name with different
                // letter case, such as "channelidentifier". The exception message embeds the name,
                // so it reads "type channelidentifier is not registered" in that case. Since the
                // throw happens before any writer is called, this method writes nothing to the
                // builder for an unknown name. The caller must handle or propagate the
                // IllegalArgumentException. It should not assume that an empty builder means
                // success.
                throw IllegalArgumentException("type $name is not registered")
            }
        }
    }
}
