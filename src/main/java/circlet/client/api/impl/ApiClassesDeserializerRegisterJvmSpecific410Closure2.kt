/*
 * Writes a value into a JSON builder by choosing a per-type writer from a type-name string. The
 * single object is itself a function of receiver, builder context, type name and registry, so
 * callers can store or pass it wherever a function of that shape is expected. A call checks the
 * name against a fixed set of labels, casts the receiver to the matching class, and hands the
 * receiver, the same builder context and the same registry to that class's jsonify_ function.
 * Nothing is kept between calls, and the result is Unit, so any output is written into the builder
 * by the chosen jsonify_ function.
 */
package circlet.client.api.impl

import circlet.client.api.TextDocumentBodyCreateTypedIn
import circlet.client.api.TextDocumentBodyInfo
import circlet.client.api.TextDocumentBodyResetIn
import circlet.client.api.TextDocumentBodyUpdateIn
import circlet.client.api.TextDocumentHttpBody
import circlet.client.api.TextDocumentRecord
import circlet.client.api.TierEntityUsage
import circlet.client.api.TierFeatureLimits
import circlet.client.api.TodoAnchor
import circlet.client.api.TodoContent
import circlet.client.api.TodoDueTimeNotificationEvent
import circlet.client.api.TodoItemContentMdText
import circlet.client.api.TodoItemContentText
import circlet.client.api.TodoItemRecord
import circlet.client.api.TodoListRecord
import circlet.client.api.TodoModification
import circlet.client.api.ToggleState
import circlet.client.api.ToggleableOrderableStateRecord
import circlet.client.api.ToggleableProjectFeaturePinnedItem
import circlet.client.api.ToggleableProjectFeaturePins
import circlet.client.api.TopLevelContextData
import circlet.client.api.TopLevelGotoContext
import circlet.client.api.Topic
import circlet.client.api.TopicsResponsibleRecord
import circlet.client.api.TutorialModification
import circlet.client.api.UnfurlAttachment
import circlet.client.api.UnfurlDetailsChat
import circlet.client.api.UnfurlDetailsChatLink
import circlet.client.api.UnfurlDetailsDateTime
import circlet.client.api.UnfurlDetailsDateTimeRange
import circlet.client.api.UnfurlDetailsDraft
import circlet.client.api.UnfurlDetailsFolder
import circlet.client.api.UnfurlDetailsImage
import circlet.client.api.UnfurlDetailsLocation
import circlet.client.api.UnfurlDetailsMC
import circlet.client.api.UnfurlDetailsProfile
import circlet.client.api.UnfurlDetailsProject
import circlet.client.api.UnfurlDetailsRole
import circlet.client.api.UnfurlDetailsTeam
import circlet.client.api.UnfurlDetailsTextDiff
import circlet.client.api.UnreadMessage
import circlet.client.api.UserTutorialState
import circlet.client.api.VaultConnectionRecord
import circlet.client.api.VaultConnectionTestResult
import circlet.client.api.VideoAttachment
import circlet.client.api.VoteGroup
import circlet.client.api.WebhookRecord
import circlet.client.api.XScopeApi
import circlet.client.api.apps.Action
import circlet.client.api.apps.ActionExecutionDataContextMessage
import circlet.client.api.apps.ActionExecutionDataContextUnfurl
import circlet.client.api.apps.AdHocConnectedAppMetadata
import circlet.client.api.apps.AppActionResult
import circlet.client.api.apps.AppInstallFromLink
import circlet.client.api.apps.AppInstallFromMarketplace
import circlet.client.api.apps.AppInstallIncorrectParams
import circlet.client.api.apps.AppInstallManualEntry
import circlet.client.api.apps.AppParameter
import circlet.client.api.apps.AppPublicationCheckPayload
import circlet.client.api.apps.AppUiEnabledState
import circlet.client.api.apps.AppUserActionExecutionResult
import circlet.client.api.apps.ApplicationError
import circlet.client.api.apps.ApplicationExecutionResult
import circlet.client.api.apps.ApplicationHomepageUiExtensionApi
import circlet.client.api.apps.ApplicationHomepageUiExtensionIn
import circlet.client.api.apps.ApplicationHomepageUiExtensionInternal
import circlet.client.api.apps.ApplicationSuccess
import circlet.client.api.apps.ApplicationSuccessEmpty
import circlet.client.api.apps.ApplicationUnfurl
import circlet.client.api.apps.ApplicationUnfurlContent
import circlet.client.api.apps.ApplicationUnfurlDomain
import circlet.client.api.apps.ApplicationUnfurlPattern
import circlet.client.api.apps.ApplicationUnfurlPatternRequest
import circlet.client.api.apps.ApplicationUnfurlQueueItem
import circlet.client.api.apps.ApplicationUninstalledPayload
import circlet.client.api.apps.AutomationServiceMetadata
import circlet.client.api.apps.CalendarEventPreviewMenuActionContext
import circlet.client.api.apps.ChangeClientSecretPayload
import circlet.client.api.apps.ChangeServerUrlPayload
import circlet.client.api.apps.ChannelMessageMenuActionContext
import circlet.client.api.apps.ChatBotUiExtensionApi
import circlet.client.api.apps.ChatBotUiExtensionIn
import circlet.client.api.apps.ChatBotUiExtensionInternal
import circlet.client.api.apps.ChatMessageEditableByMe
import circlet.client.api.apps.ChatMessageMenuItemUiExtensionApi
import circlet.client.api.apps.ChatMessageMenuItemUiExtensionIn
import circlet.client.api.apps.ChatMessageUnfurlContext
import circlet.client.api.apps.CommandDetail
import circlet.client.api.apps.Commands
import circlet.client.api.apps.ConfigurePermissionsAction
import circlet.client.api.apps.ContextMenuItemUiExtensionApi
import circlet.client.api.apps.ContextMenuItemUiExtensionIn
import circlet.client.api.apps.CreateExternalIssueRequestPayload
import circlet.client.api.apps.CustomActionPayload
import circlet.client.api.apps.DocumentAppUnfurlContext
import circlet.client.api.apps.ES_App
import circlet.client.api.apps.ES_AppMetadata
import circlet.client.api.apps.ES_AppSettings
import circlet.client.api.apps.ES_AppUiExtData
import circlet.client.api.apps.ES_AppUnfurlDomains
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Serializes a value by its registered type name; unknown names are rejected.
internal object ApiClassesDeserializerRegisterJvmSpecific410Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * The discriminator alone picks the branch; the receiver's runtime class is never inspected
     * before the cast. The name and the object must therefore agree. For example, "VoteGroup" with
     * a VoteGroup receiver reaches jsonify_VoteGroup(receiver, json, registry). "VoteGroup" with a
     * Topic receiver fails the cast with a ClassCastException before jsonify_VoteGroup is called.
     * The json context and registry are passed through untouched, so every jsonify_ function
     * writes into the caller's builder rather than a fresh one.
     */
    override fun invoke(receiver: Any, json: JsonBuilderContext, discriminator: String, registry: ExtendableSerializationRegistry) {
        // Kotlin compares the discriminator with each label by string equality, so matching is
        // exact and case-sensitive. For example, "votegroup" or " VoteGroup" matches no branch and
        // reaches the else, which throws IllegalArgumentException("type votegroup is not
        // registered"). When the thrown exception comes from the else, no jsonify_ function has
        // been called and the builder has not been touched. Supporting another type means adding
        // both a branch here and the import of its class. The branch label has to be spelled
        // exactly as callers spell the discriminator, or that type will always fall through to the
        // else.
        when(discriminator) {
            "TodoModification" -> jsonify_TodoModification(receiver as TodoModification, json, registry)
            "VoteGroup" -> jsonify_VoteGroup(receiver as VoteGroup, json, registry)
            "ES_AppMetadata" -> jsonify_ES_AppMetadata(receiver as ES_AppMetadata, json, registry)
            "ToggleableProjectFeaturePins" -> jsonify_ToggleableProjectFeaturePins(receiver as ToggleableProjectFeaturePins, json, registry)
            "UnreadMessage" -> jsonify_UnreadMessage(receiver as UnreadMessage, json, registry)
            "UnfurlDetailsProfile" -> jsonify_UnfurlDetailsProfile(receiver as UnfurlDetailsProfile, json, registry)
            "UnfurlDetailsProject" -> jsonify_UnfurlDetailsProject(receiver as UnfurlDetailsProject, json, registry)
            "ApplicationHomepageUiExtensionInternal" -> jsonify_ApplicationHomepageUiExtensionInternal(receiver as ApplicationHomepageUiExtensionInternal, json, registry)
            "CustomActionPayload" -> jsonify_CustomActionPayload(receiver as CustomActionPayload, json, registry)
            "ToggleableOrderableStateRecord" -> jsonify_ToggleableOrderableStateRecord(receiver as ToggleableOrderableStateRecord, json, registry)
            "UnfurlDetailsFolder" -> jsonify_UnfurlDetailsFolder(receiver as UnfurlDetailsFolder, json, registry)
            "VideoAttachment" -> jsonify_VideoAttachment(receiver as VideoAttachment, json, registry)
            "ContextMenuItemUiExtensionIn" -> jsonify_ContextMenuItemUiExtensionIn(receiver as ContextMenuItemUiExtensionIn, json, registry)
            "UnfurlDetailsChatLink" -> jsonify_UnfurlDetailsChatLink(receiver as UnfurlDetailsChatLink, json, registry)
            "ChangeClientSecretPayload" -> jsonify_ChangeClientSecretPayload(receiver as ChangeClientSecretPayload, json, registry)
            "TodoListRecord" -> jsonify_TodoListRecord(receiver as TodoListRecord, json, registry)
            "TodoDueTimeNotificationEvent" -> jsonify_TodoDueTimeNotificationEvent(receiver as TodoDueTimeNotificationEvent, json, registry)
            "ES_AppUnfurlDomains" -> jsonify_ES_AppUnfurlDomains(receiver as ES_AppUnfurlDomains, json, registry)
            "AdHocConnectedAppMetadata" -> jsonify_AdHocConnectedAppMetadata(receiver as AdHocConnectedAppMetadata, json, registry)
            "ApplicationUnfurlContent" -> jsonify_ApplicationUnfurlContent(receiver as ApplicationUnfurlContent, json, registry)
            "CalendarEventPreviewMenuActionContext" -> jsonify_CalendarEventPreviewMenuActionContext(receiver as CalendarEventPreviewMenuActionContext, json, registry)
            "TextDocumentBodyInfo" -> jsonify_TextDocumentBodyInfo(receiver as TextDocumentBodyInfo, json, registry)
            "CreateExternalIssueRequestPayload" -> jsonify_CreateExternalIssueRequestPayload(receiver as CreateExternalIssueRequestPayload, json, registry)
            "TodoItemContentText" -> jsonify_TodoItemContentText(receiver as TodoItemContentText, json, registry)
            "ChatMessageMenuItemUiExtensionIn" -> jsonify_ChatMessageMenuItemUiExtensionIn(receiver as ChatMessageMenuItemUiExtensionIn, json, registry)
            "ToggleableProjectFeaturePinnedItem" -> jsonify_ToggleableProjectFeaturePinnedItem(receiver as ToggleableProjectFeaturePinnedItem, json, registry)
            "UnfurlDetailsDateTime" -> jsonify_UnfurlDetailsDateTime(receiver as UnfurlDetailsDateTime, json, registry)
            "ChatBotUiExtensionApi" -> jsonify_ChatBotUiExtensionApi(receiver as ChatBotUiExtensionApi, json, registry)
            "UserTutorialState" -> jsonify_UserTutorialState(receiver as UserTutorialState, json, registry)
            "UnfurlDetailsDateTimeRange" -> jsonify_UnfurlDetailsDateTimeRange(receiver as UnfurlDetailsDateTimeRange, json, registry)
            "UnfurlDetailsLocation" -> jsonify_UnfurlDetailsLocation(receiver as UnfurlDetailsLocation, json, registry)
            "TextDocumentBodyResetIn" -> jsonify_TextDocumentBodyResetIn(receiver as TextDocumentBodyResetIn, json, registry)
            "ActionExecutionDataContextUnfurl" -> jsonify_ActionExecutionDataContextUnfurl(receiver as ActionExecutionDataContextUnfurl, json, registry)
            "UnfurlAttachment" -> jsonify_UnfurlAttachment(receiver as UnfurlAttachment, json, registry)
            "ChatMessageEditableByMe" -> jsonify_ChatMessageEditableByMe(receiver as ChatMessageEditableByMe, json, registry)
            "ConfigurePermissionsAction" -> jsonify_ConfigurePermissionsAction(receiver as ConfigurePermissionsAction, json, registry)
            "ChatMessageUnfurlContext" -> jsonify_ChatMessageUnfurlContext(receiver as ChatMessageUnfurlContext, json, registry)
            "ApplicationHomepageUiExtensionApi" -> jsonify_ApplicationHomepageUiExtensionApi(receiver as ApplicationHomepageUiExtensionApi, json, registry)
            "ApplicationError" -> jsonify_ApplicationError(receiver as ApplicationError, json, registry)
            "TierFeatureLimits" -> jsonify_TierFeatureLimits(receiver as TierFeatureLimits, json, registry)
            "UnfurlDetailsMC" -> jsonify_UnfurlDetailsMC(receiver as UnfurlDetailsMC, json, registry)
            "ES_AppUiExtData" -> jsonify_ES_AppUiExtData(receiver as ES_AppUiExtData, json, registry)
            "ApplicationUnfurl" -> jsonify_ApplicationUnfurl(receiver as ApplicationUnfurl, json, registry)
            "AppUserActionExecutionResult" -> jsonify_AppUserActionExecutionResult(receiver as AppUserActionExecutionResult, json, registry)
            "TopicsResponsibleRecord" -> jsonify_TopicsResponsibleRecord(receiver as TopicsResponsibleRecord, json, registry)
            "XScopeApi" -> jsonify_XScopeApi(receiver as XScopeApi, json, registry)
            "Commands" -> jsonify_Commands(receiver as Commands, json, registry)
            "AppParameter" -> jsonify_AppParameter(receiver as AppParameter, json, registry)
            "TextDocumentRecord" -> jsonify_TextDocumentRecord(receiver as TextDocumentRecord, json, registry)
            "TopLevelGotoContext" -> jsonify_TopLevelGotoContext(receiver as TopLevelGotoContext, json, registry)
            "AppInstallFromLink" -> jsonify_AppInstallFromLink(receiver as AppInstallFromLink, json, registry)
            "ES_AppSettings" -> jsonify_ES_AppSettings(receiver as ES_AppSettings, json, registry)
            "TextDocumentBodyCreateTypedIn" -> jsonify_TextDocumentBodyCreateTypedIn(receiver as TextDocumentBodyCreateTypedIn, json, registry)
            "ChangeServerUrlPayload" -> jsonify_ChangeServerUrlPayload(receiver as ChangeServerUrlPayload, json, registry)
            "DocumentAppUnfurlContext" -> jsonify_DocumentAppUnfurlContext(receiver as DocumentAppUnfurlContext, json, registry)
            "TodoItemRecord" -> jsonify_TodoItemRecord(receiver as TodoItemRecord, json, registry)
            "Topic" -> jsonify_Topic(receiver as Topic, json, registry)
            "AppPublicationCheckPayload" -> jsonify_AppPublicationCheckPayload(receiver as AppPublicationCheckPayload, json, registry)
            "ApplicationUnfurlDomain" -> jsonify_ApplicationUnfurlDomain(receiver as ApplicationUnfurlDomain, json, registry)
            "AppInstallManualEntry" -> jsonify_AppInstallManualEntry(receiver as AppInstallManualEntry, json, registry)
            "TodoItemContentMdText" -> jsonify_TodoItemContentMdText(receiver as TodoItemContentMdText, json, registry)
            "ChannelMessageMenuActionContext" -> jsonify_ChannelMessageMenuActionContext(receiver as ChannelMessageMenuActionContext, json, registry)
            "AppUiEnabledState" -> jsonify_AppUiEnabledState(receiver as AppUiEnabledState, json, registry)
            "UnfurlDetailsTextDiff" -> jsonify_UnfurlDetailsTextDiff(receiver as UnfurlDetailsTextDiff, json, registry)
            "ChatMessageMenuItemUiExtensionApi" -> jsonify_ChatMessageMenuItemUiExtensionApi(receiver as ChatMessageMenuItemUiExtensionApi, json, registry)
            "ApplicationUninstalledPayload" -> jsonify_ApplicationUninstalledPayload(receiver as ApplicationUninstalledPayload, json, registry)
            "UnfurlDetailsChat" -> jsonify_UnfurlDetailsChat(receiver as UnfurlDetailsChat, json, registry)
            "UnfurlDetailsRole" -> jsonify_UnfurlDetailsRole(receiver as UnfurlDetailsRole, json, registry)
            "UnfurlDetailsTeam" -> jsonify_UnfurlDetailsTeam(receiver as UnfurlDetailsTeam, json, registry)
            "ApplicationHomepageUiExtensionIn" -> jsonify_ApplicationHomepageUiExtensionIn(receiver as ApplicationHomepageUiExtensionIn, json, registry)
            "CommandDetail" -> jsonify_CommandDetail(receiver as CommandDetail, json, registry)
            "ApplicationSuccess" -> jsonify_ApplicationSuccess(receiver as ApplicationSuccess, json, registry)
            "TextDocumentHttpBody" -> jsonify_TextDocumentHttpBody(receiver as TextDocumentHttpBody, json, registry)
            "ApplicationSuccessEmpty" -> jsonify_ApplicationSuccessEmpty(receiver as ApplicationSuccessEmpty, json, registry)
            "ToggleState" -> jsonify_ToggleState(receiver as ToggleState, json, registry)
            "ApplicationUnfurlPattern" -> jsonify_ApplicationUnfurlPattern(receiver as ApplicationUnfurlPattern, json, registry)
            "TopLevelContextData" -> jsonify_TopLevelContextData(receiver as TopLevelContextData, json, registry)
            "ApplicationUnfurlQueueItem" -> jsonify_ApplicationUnfurlQueueItem(receiver as ApplicationUnfurlQueueItem, json, registry)
            "VaultConnectionTestResult" -> jsonify_VaultConnectionTestResult(receiver as VaultConnectionTestResult, json, registry)
            "AppInstallFromMarketplace" -> jsonify_AppInstallFromMarketplace(receiver as AppInstallFromMarketplace, json, registry)
            "TextDocumentBodyUpdateIn" -> jsonify_TextDocumentBodyUpdateIn(receiver as TextDocumentBodyUpdateIn, json, registry)
            "TierEntityUsage" -> jsonify_TierEntityUsage(receiver as TierEntityUsage, json, registry)
            "WebhookRecord" -> jsonify_WebhookRecord(receiver as WebhookRecord, json, registry)
            "TodoContent" -> jsonify_TodoContent(receiver as TodoContent, json, registry)
            "ChatBotUiExtensionIn" -> jsonify_ChatBotUiExtensionIn(receiver as ChatBotUiExtensionIn, json, registry)
            "AppActionResult" -> jsonify_AppActionResult(receiver as AppActionResult, json, registry)
            "ApplicationUnfurlPatternRequest" -> jsonify_ApplicationUnfurlPatternRequest(receiver as ApplicationUnfurlPatternRequest, json, registry)
            "ChatBotUiExtensionInternal" -> jsonify_ChatBotUiExtensionInternal(receiver as ChatBotUiExtensionInternal, json, registry)
            "ContextMenuItemUiExtensionApi" -> jsonify_ContextMenuItemUiExtensionApi(receiver as ContextMenuItemUiExtensionApi, json, registry)
            "TodoAnchor" -> jsonify_TodoAnchor(receiver as TodoAnchor, json, registry)
            "ActionExecutionDataContextMessage" -> jsonify_ActionExecutionDataContextMessage(receiver as ActionExecutionDataContextMessage, json, registry)
            "TutorialModification" -> jsonify_TutorialModification(receiver as TutorialModification, json, registry)
            "UnfurlDetailsDraft" -> jsonify_UnfurlDetailsDraft(receiver as UnfurlDetailsDraft, json, registry)
            "UnfurlDetailsImage" -> jsonify_UnfurlDetailsImage(receiver as UnfurlDetailsImage, json, registry)
            "ApplicationExecutionResult" -> jsonify_ApplicationExecutionResult(receiver as ApplicationExecutionResult, json, registry)
            "Action" -> jsonify_Action(receiver as Action, json, registry)
            "VaultConnectionRecord" -> jsonify_VaultConnectionRecord(receiver as VaultConnectionRecord, json, registry)
            "ES_App" -> jsonify_ES_App(receiver as ES_App, json, registry)
            "AutomationServiceMetadata" -> jsonify_AutomationServiceMetadata(receiver as AutomationServiceMetadata, json, registry)
            "AppInstallIncorrectParams" -> jsonify_AppInstallIncorrectParams(receiver as AppInstallIncorrectParams, json, registry)
            else -> throw IllegalArgumentException("type $discriminator is not registered")
        }
    }
}
