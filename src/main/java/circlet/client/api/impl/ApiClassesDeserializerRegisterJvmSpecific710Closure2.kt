/*
 * Picks a JSON writer for a value by a type-name string and runs it. The object is itself a
 * four-argument function value, so it can be passed wherever a `(Any, JsonBuilderContext, String,
 * ExtendableSerializationRegistry) -> Unit` is expected. Control flows from the name through one
 * `when` to a single `jsonify_` call, which gets the value cast to the named class together with
 * the same builder and registry. Nothing is returned, all output goes into the builder, and the
 * object keeps no state between calls. The covered names include rich-text blocks, IDE requests
 * and responses, message-constructor elements, package-repository data, push payloads and
 * custom-field types.
 */
package circlet.client.api.impl

import circlet.client.api.fields.type.ProjectCFInputValue
import circlet.client.api.fields.type.ProjectCFType
import circlet.client.api.fields.type.ProjectCFValue
import circlet.client.api.fields.type.StringCFConstraint
import circlet.client.api.fields.type.StringCFFilter
import circlet.client.api.fields.type.StringCFType
import circlet.client.api.fields.type.StringCFValue
import circlet.client.api.fields.type.StringListCFType
import circlet.client.api.fields.type.StringListCFValue
import circlet.client.api.fields.type.TD_ContactKind
import circlet.client.api.fields.type.TeamCFFilter
import circlet.client.api.fields.type.TeamCFInputValue
import circlet.client.api.fields.type.TeamCFType
import circlet.client.api.fields.type.TeamCFValue
import circlet.client.api.fields.type.UrlCFType
import circlet.client.api.fields.type.UrlCFValue
import circlet.client.api.ide.AnotherCommandInProgressIdeResponse
import circlet.client.api.ide.OpenRepositoriesIdeStatePart
import circlet.client.api.ide.OpenRepositoriesIdeStatePartIn
import circlet.client.api.ide.PingIdeRequest
import circlet.client.api.ide.PongIdeResponse
import circlet.client.api.ide.SuccessIdeResponse
import circlet.client.api.ide.UnsupportedOperationIdeResponse
import circlet.client.api.mc.ApiIcon
import circlet.client.api.mc.ChatMessage
import circlet.client.api.mc.MCAction
import circlet.client.api.mc.MCButton
import circlet.client.api.mc.MCButtonDropDownItem
import circlet.client.api.mc.MCClientSideAction
import circlet.client.api.mc.MCDivider
import circlet.client.api.mc.MCDropDownButton
import circlet.client.api.mc.MCElement
import circlet.client.api.mc.MCFields
import circlet.client.api.mc.MCGroup
import circlet.client.api.mc.MCIcon
import circlet.client.api.mc.MCImage
import circlet.client.api.mc.MCInlineElement
import circlet.client.api.mc.MCInlineGroup
import circlet.client.api.mc.MCInlineText
import circlet.client.api.mc.MCMessage
import circlet.client.api.mc.MCMessageCommonDetails
import circlet.client.api.mc.MCOutlineLegacy
import circlet.client.api.mc.MCOutlineV2
import circlet.client.api.mc.MCParagraph
import circlet.client.api.mc.MCSection
import circlet.client.api.mc.MCTag
import circlet.client.api.mc.MCText
import circlet.client.api.mc.MCTimestamp
import circlet.client.api.mc.MessageButton
import circlet.client.api.mc.MessageControlGroup
import circlet.client.api.mc.MessageDivider
import circlet.client.api.mc.MessageField
import circlet.client.api.mc.MessageFieldV2
import circlet.client.api.mc.MessageFields
import circlet.client.api.mc.MessageIcon
import circlet.client.api.mc.MessageImage
import circlet.client.api.mc.MessageInlineGroup
import circlet.client.api.mc.MessageInlineText
import circlet.client.api.mc.MessageOutline
import circlet.client.api.mc.MessageOutlineElements
import circlet.client.api.mc.MessageSection
import circlet.client.api.mc.MessageTag
import circlet.client.api.mc.MessageText
import circlet.client.api.mc.MessageTimestamp
import circlet.client.api.mc.NavigateUrlAction
import circlet.client.api.mc.NavigateUrlActionContext
import circlet.client.api.mc.PostMessageAction
import circlet.client.api.packages.DryCleanupResults
import circlet.client.api.packages.ES_PackageRepositorySettings
import circlet.client.api.packages.FileData
import circlet.client.api.packages.GlobalPackageRepository
import circlet.client.api.packages.PackageData
import circlet.client.api.packages.PackageMetadata
import circlet.client.api.packages.PackageOrigin
import circlet.client.api.packages.PackageRepository
import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.PackageRepositoryConnectionSettings
import circlet.client.api.packages.PackageRepositoryStats
import circlet.client.api.packages.PackageStats
import circlet.client.api.packages.PackageVersionData
import circlet.client.api.packages.PackageVersionInfo
import circlet.client.api.packages.PackageVersionRef
import circlet.client.api.packages.PackageVulnerability
import circlet.client.api.packages.PackagesAccessRecipient
import circlet.client.api.packages.PackagesAccessRecipientIdentifier
import circlet.client.api.packages.PackagesExecutionResult
import circlet.client.api.packages.PackagesPublishing
import circlet.client.api.packages.PackagesPublishingState
import circlet.client.api.packages.ProjectPackageRepository
import circlet.client.api.packages.PublishingSource
import circlet.client.api.packages.VulnerabilityOverview
import circlet.client.api.packages.VulnerabilityResponse
import circlet.client.api.push.PushChatChannelReadPayload
import circlet.client.api.push.PushChatChannelTestPayload
import circlet.client.api.push.PushChatMessagePostedPayload
import circlet.client.api.push.PushNotificationInfo
import circlet.client.api.push.PushTodoReminderPayload
import circlet.client.api.push.PushTodoReminderReadPayload
import circlet.client.api.richText.RtBlockUnfurl
import circlet.client.api.richText.RtBlockquote
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Serializes a value by its registered type name; unknown names are rejected.
internal object ApiClassesDeserializerRegisterJvmSpecific710Closure2 : ((Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit) {
    /**
     * The `name` argument alone chooses the branch, and the runtime class of `__value` is never
     * checked before the cast. If the two disagree, for example `name` is "MCText" but the value
     * is a `PackageStats`, the `as` cast throws `ClassCastException` before any writer runs.
     * `__value` is typed `Any`, so a null value cannot be passed in. `__builder` and `__registry`
     * are forwarded unchanged to the chosen writer. This method writes nothing to the builder
     * itself.
     */
    override operator fun invoke(__value: Any, __builder: JsonBuilderContext, name: String, __registry: ExtendableSerializationRegistry) {

        // Matching is exact, case-sensitive string equality. In every branch the label equals the
        // simple name of the class it casts to, as with "PackageStats" leading to a cast to
        // `PackageStats` and a call to `jsonify_PackageStats`. Adding a type means adding its
        // import, its label and its cast together, with the label and cast kept identical. If a
        // label were duplicated, only the first matching branch would ever run. An unregistered
        // name falls to `else` and throws `IllegalArgumentException` that quotes the name. That
        // happens before any writer is called, so this call leaves the builder untouched.
        when (name) {
            "RtBlockUnfurl" ->
                jsonify_RtBlockUnfurl(__value as RtBlockUnfurl, __builder, __registry)
            "RtBlockquote" ->
                jsonify_RtBlockquote(__value as RtBlockquote, __builder, __registry)
            "AnotherCommandInProgressIdeResponse" ->
                jsonify_AnotherCommandInProgressIdeResponse(__value as AnotherCommandInProgressIdeResponse, __builder, __registry)
            "OpenRepositoriesIdeStatePart" ->
                jsonify_OpenRepositoriesIdeStatePart(__value as OpenRepositoriesIdeStatePart, __builder, __registry)
            "OpenRepositoriesIdeStatePartIn" ->
                jsonify_OpenRepositoriesIdeStatePartIn(__value as OpenRepositoriesIdeStatePartIn, __builder, __registry)
            "PingIdeRequest" ->
                jsonify_PingIdeRequest(__value as PingIdeRequest, __builder, __registry)
            "PongIdeResponse" ->
                jsonify_PongIdeResponse(__value as PongIdeResponse, __builder, __registry)
            "SuccessIdeResponse" ->
                jsonify_SuccessIdeResponse(__value as SuccessIdeResponse, __builder, __registry)
            "UnsupportedOperationIdeResponse" ->
                jsonify_UnsupportedOperationIdeResponse(__value as UnsupportedOperationIdeResponse, __builder, __registry)
            "ApiIcon" ->
                jsonify_ApiIcon(__value as ApiIcon, __builder, __registry)
            "ChatMessage" ->
                jsonify_ChatMessage(__value as ChatMessage, __builder, __registry)
            "MCAction" ->
                jsonify_MCAction(__value as MCAction, __builder, __registry)
            "MCButton" ->
                jsonify_MCButton(__value as MCButton, __builder, __registry)
            "MCButtonDropDownItem" ->
                jsonify_MCButtonDropDownItem(__value as MCButtonDropDownItem, __builder, __registry)
            "MCClientSideAction" ->
                jsonify_MCClientSideAction(__value as MCClientSideAction, __builder, __registry)
            "MCDivider" ->
                jsonify_MCDivider(__value as MCDivider, __builder, __registry)
            "MCDropDownButton" ->
                jsonify_MCDropDownButton(__value as MCDropDownButton, __builder, __registry)
            "MCElement" ->
                jsonify_MCElement(__value as MCElement, __builder, __registry)
            "MCFields" ->
                jsonify_MCFields(__value as MCFields, __builder, __registry)
            "MCGroup" ->
                jsonify_MCGroup(__value as MCGroup, __builder, __registry)
            "MCIcon" ->
                jsonify_MCIcon(__value as MCIcon, __builder, __registry)
            "MCImage" ->
                jsonify_MCImage(__value as MCImage, __builder, __registry)
            "MCInlineElement" ->
                jsonify_MCInlineElement(__value as MCInlineElement, __builder, __registry)
            "MCInlineGroup" ->
                jsonify_MCInlineGroup(__value as MCInlineGroup, __builder, __registry)
            "MCInlineText" ->
                jsonify_MCInlineText(__value as MCInlineText, __builder, __registry)
            "MCMessage" ->
                jsonify_MCMessage(__value as MCMessage, __builder, __registry)
            "MCMessageCommonDetails" ->
                jsonify_MCMessageCommonDetails(__value as MCMessageCommonDetails, __builder, __registry)
            "MCOutlineLegacy" ->
                jsonify_MCOutlineLegacy(__value as MCOutlineLegacy, __builder, __registry)
            "MCOutlineV2" ->
                jsonify_MCOutlineV2(__value as MCOutlineV2, __builder, __registry)
            "MCParagraph" ->
                jsonify_MCParagraph(__value as MCParagraph, __builder, __registry)
            "MCSection" ->
                jsonify_MCSection(__value as MCSection, __builder, __registry)
            "MCTag" ->
                jsonify_MCTag(__value as MCTag, __builder, __registry)
            "MCText" ->
                jsonify_MCText(__value as MCText, __builder, __registry)
            "MCTimestamp" ->
                jsonify_MCTimestamp(__value as MCTimestamp, __builder, __registry)
            "MessageButton" ->
                jsonify_MessageButton(__value as MessageButton, __builder, __registry)
            "MessageControlGroup" ->
                jsonify_MessageControlGroup(__value as MessageControlGroup, __builder, __registry)
            "MessageDivider" ->
                jsonify_MessageDivider(__value as MessageDivider, __builder, __registry)
            "MessageField" ->
                jsonify_MessageField(__value as MessageField, __builder, __registry)
            "MessageFieldV2" ->
                jsonify_MessageFieldV2(__value as MessageFieldV2, __builder, __registry)
            "MessageFields" ->
                jsonify_MessageFields(__value as MessageFields, __builder, __registry)
            "MessageIcon" ->
                jsonify_MessageIcon(__value as MessageIcon, __builder, __registry)
            "MessageImage" ->
                jsonify_MessageImage(__value as MessageImage, __builder, __registry)
            "MessageInlineGroup" ->
                jsonify_MessageInlineGroup(__value as MessageInlineGroup, __builder, __registry)
            "MessageInlineText" ->
                jsonify_MessageInlineText(__value as MessageInlineText, __builder, __registry)
            "MessageOutline" ->
                jsonify_MessageOutline(__value as MessageOutline, __builder, __registry)
            "MessageOutlineElements" ->
                jsonify_MessageOutlineElements(__value as MessageOutlineElements, __builder, __registry)
            "MessageSection" ->
                jsonify_MessageSection(__value as MessageSection, __builder, __registry)
            "MessageTag" ->
                jsonify_MessageTag(__value as MessageTag, __builder, __registry)
            "MessageText" ->
                jsonify_MessageText(__value as MessageText, __builder, __registry)
            "MessageTimestamp" ->
                jsonify_MessageTimestamp(__value as MessageTimestamp, __builder, __registry)
            "NavigateUrlAction" ->
                jsonify_NavigateUrlAction(__value as NavigateUrlAction, __builder, __registry)
            "NavigateUrlActionContext" ->
                jsonify_NavigateUrlActionContext(__value as NavigateUrlActionContext, __builder, __registry)
            "PostMessageAction" ->
                jsonify_PostMessageAction(__value as PostMessageAction, __builder, __registry)
            "DryCleanupResults" ->
                jsonify_DryCleanupResults(__value as DryCleanupResults, __builder, __registry)
            "ES_PackageRepositorySettings" ->
                jsonify_ES_PackageRepositorySettings(__value as ES_PackageRepositorySettings, __builder, __registry)
            "FileData" ->
                jsonify_FileData(__value as FileData, __builder, __registry)
            "GlobalPackageRepository" ->
                jsonify_GlobalPackageRepository(__value as GlobalPackageRepository, __builder, __registry)
            "PackageData" ->
                jsonify_PackageData(__value as PackageData, __builder, __registry)
            "PackageMetadata" ->
                jsonify_PackageMetadata(__value as PackageMetadata, __builder, __registry)
            "PackageOrigin" ->
                jsonify_PackageOrigin(__value as PackageOrigin, __builder, __registry)
            "PackageRepository" ->
                jsonify_PackageRepository(__value as PackageRepository, __builder, __registry)
            "PackageRepositoryConnection" ->
                jsonify_PackageRepositoryConnection(__value as PackageRepositoryConnection, __builder, __registry)
            "PackageRepositoryConnectionSettings" ->
                jsonify_PackageRepositoryConnectionSettings(__value as PackageRepositoryConnectionSettings, __builder, __registry)
            "PackageRepositoryStats" ->
                jsonify_PackageRepositoryStats(__value as PackageRepositoryStats, __builder, __registry)
            "PackageStats" ->
                jsonify_PackageStats(__value as PackageStats, __builder, __registry)
            "PackageVersionData" ->
                jsonify_PackageVersionData(__value as PackageVersionData, __builder, __registry)
            "PackageVersionInfo" ->
                jsonify_PackageVersionInfo(__value as PackageVersionInfo, __builder, __registry)
            "PackageVersionRef" ->
                jsonify_PackageVersionRef(__value as PackageVersionRef, __builder, __registry)
            "PackageVulnerability" ->
                jsonify_PackageVulnerability(__value as PackageVulnerability, __builder, __registry)
            "PackagesAccessRecipient" ->
                jsonify_PackagesAccessRecipient(__value as PackagesAccessRecipient, __builder, __registry)
            "PackagesAccessRecipientIdentifier" ->
                jsonify_PackagesAccessRecipientIdentifier(__value as PackagesAccessRecipientIdentifier, __builder, __registry)
            "PackagesExecutionResult" ->
                jsonify_PackagesExecutionResult(__value as PackagesExecutionResult, __builder, __registry)
            "PackagesPublishing" ->
                jsonify_PackagesPublishing(__value as PackagesPublishing, __builder, __registry)
            "PackagesPublishingState" ->
                jsonify_PackagesPublishingState(__value as PackagesPublishingState, __builder, __registry)
            "ProjectPackageRepository" ->
                jsonify_ProjectPackageRepository(__value as ProjectPackageRepository, __builder, __registry)
            "PublishingSource" ->
                jsonify_PublishingSource(__value as PublishingSource, __builder, __registry)
            "VulnerabilityOverview" ->
                jsonify_VulnerabilityOverview(__value as VulnerabilityOverview, __builder, __registry)
            "VulnerabilityResponse" ->
                jsonify_VulnerabilityResponse(__value as VulnerabilityResponse, __builder, __registry)
            "PushChatChannelReadPayload" ->
                jsonify_PushChatChannelReadPayload(__value as PushChatChannelReadPayload, __builder, __registry)
            "PushChatChannelTestPayload" ->
                jsonify_PushChatChannelTestPayload(__value as PushChatChannelTestPayload, __builder, __registry)
            "PushChatMessagePostedPayload" ->
                jsonify_PushChatMessagePostedPayload(__value as PushChatMessagePostedPayload, __builder, __registry)
            "PushNotificationInfo" ->
                jsonify_PushNotificationInfo(__value as PushNotificationInfo, __builder, __registry)
            "PushTodoReminderPayload" ->
                jsonify_PushTodoReminderPayload(__value as PushTodoReminderPayload, __builder, __registry)
            "PushTodoReminderReadPayload" ->
                jsonify_PushTodoReminderReadPayload(__value as PushTodoReminderReadPayload, __builder, __registry)
            "ProjectCFInputValue" ->
                jsonify_ProjectCFInputValue(__value as ProjectCFInputValue, __builder, __registry)
            "ProjectCFType" ->
                jsonify_ProjectCFType(__value as ProjectCFType, __builder, __registry)
            "ProjectCFValue" ->
                jsonify_ProjectCFValue(__value as ProjectCFValue, __builder, __registry)
            "StringCFConstraint" ->
                jsonify_StringCFConstraint(__value as StringCFConstraint, __builder, __registry)
            "StringCFFilter" ->
                jsonify_StringCFFilter(__value as StringCFFilter, __builder, __registry)
            "StringCFType" ->
                jsonify_StringCFType(__value as StringCFType, __builder, __registry)
            "StringCFValue" ->
                jsonify_StringCFValue(__value as StringCFValue, __builder, __registry)
            "StringListCFType" ->
                jsonify_StringListCFType(__value as StringListCFType, __builder, __registry)
            "StringListCFValue" ->
                jsonify_StringListCFValue(__value as StringListCFValue, __builder, __registry)
            "TD_ContactKind" ->
                jsonify_TD_ContactKind(__value as TD_ContactKind, __builder, __registry)
            "TeamCFFilter" ->
                jsonify_TeamCFFilter(__value as TeamCFFilter, __builder, __registry)
            "TeamCFInputValue" ->
                jsonify_TeamCFInputValue(__value as TeamCFInputValue, __builder, __registry)
            "TeamCFType" ->
                jsonify_TeamCFType(__value as TeamCFType, __builder, __registry)
            "TeamCFValue" ->
                jsonify_TeamCFValue(__value as TeamCFValue, __builder, __registry)
            "UrlCFType" ->
                jsonify_UrlCFType(__value as UrlCFType, __builder, __registry)
            "UrlCFValue" ->
                jsonify_UrlCFValue(__value as UrlCFValue, __builder, __registry)
            else ->
                throw IllegalArgumentException("type $name is not registered")
        }
    }
}
