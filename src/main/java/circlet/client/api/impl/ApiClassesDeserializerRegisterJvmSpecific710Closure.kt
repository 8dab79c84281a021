/*
 * Turns a JSON element into an API object by picking a parser from a type name. The caller passes
 * the element, the name the type is registered under and a CallContext, and gets back whatever the
 * matching parse function returns. The single class is itself a suspending function value of type
 * (JsonElement, String, CallContext) -> Any?, so it can be stored or passed and then called like a
 * lambda wherever such a deserializer callback is accepted. It holds no fields, so nothing carries
 * over from one call to the next. Each branch passes json and context through unchanged, and the
 * name is used only to choose the branch.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Extending a function type instead of declaring a named interface lets callers treat an instance
 * as a plain suspend lambda, and internal keeps it visible only within its module. The return type
 * is Any? because the branches produce unrelated types, so a caller must cast the result to the
 * type it asked for by name.
 */
internal class ApiClassesDeserializerRegisterJvmSpecific710Closure : suspend (JsonElement, String, CallContext) -> Any? {
    /**
     * Because invoke is both an operator and suspend, an instance is called as closure(json, name,
     * context), and only from a coroutine or another suspend function. The result comes straight
     * from the chosen parse call with no wrapping, caching or post-processing.
     */
    override suspend operator fun invoke(json: JsonElement, name: String, context: CallContext): Any? {
        // Matching uses exact, case-sensitive string equality. A name such as "mcicon", or one
        // with surrounding spaces, falls through to the else branch and throws
        // IllegalArgumentException with the message "type <name> is not registered" rather than
        // returning null. For example, name "MCText" selects parse_MCText(json, context), and its
        // result is returned as is. The json element is not inspected here, so a mismatch between
        // the name and the element's actual shape is left to the chosen parse function. Related
        // names such as MCOutlineLegacy and MCOutlineV2, or MessageField and MessageFieldV2, are
        // separate entries with separate parsers, and each needs its own exact name.
        return when (name) {
            "PackageRepositoryConnectionSettings" -> parse_PackageRepositoryConnectionSettings(json, context)
            "MCIcon" -> parse_MCIcon(json, context)
            "MCText" -> parse_MCText(json, context)
            "PackageOrigin" -> parse_PackageOrigin(json, context)
            "MCAction" -> parse_MCAction(json, context)
            "PackageRepositoryStats" -> parse_PackageRepositoryStats(json, context)
            "MCButton" -> parse_MCButton(json, context)
            "MCDivider" -> parse_MCDivider(json, context)
            "StringCFFilter" -> parse_StringCFFilter(json, context)
            "ProjectCFInputValue" -> parse_ProjectCFInputValue(json, context)
            "PushChatMessagePostedPayload" -> parse_PushChatMessagePostedPayload(json, context)
            "MCFields" -> parse_MCFields(json, context)
            "MessageTimestamp" -> parse_MessageTimestamp(json, context)
            "PackageStats" -> parse_PackageStats(json, context)
            "PackageData" -> parse_PackageData(json, context)
            "SuccessIdeResponse" -> parse_SuccessIdeResponse(json, context)
            "MCClientSideAction" -> parse_MCClientSideAction(json, context)
            "PackageRepositoryConnection" -> parse_PackageRepositoryConnection(json, context)
            "MessageOutlineElements" -> parse_MessageOutlineElements(json, context)
            "MCSection" -> parse_MCSection(json, context)
            "PushNotificationInfo" -> parse_PushNotificationInfo(json, context)
            "MCOutlineLegacy" -> parse_MCOutlineLegacy(json, context)
            "MCParagraph" -> parse_MCParagraph(json, context)
            "MessageControlGroup" -> parse_MessageControlGroup(json, context)
            "MCOutlineV2" -> parse_MCOutlineV2(json, context)
            "PackageVulnerability" -> parse_PackageVulnerability(json, context)
            "UnsupportedOperationIdeResponse" -> parse_UnsupportedOperationIdeResponse(json, context)
            "MCMessageCommonDetails" -> parse_MCMessageCommonDetails(json, context)
            "RtBlockquote" -> parse_RtBlockquote(json, context)
            "MessageOutline" -> parse_MessageOutline(json, context)
            "MCDropDownButton" -> parse_MCDropDownButton(json, context)
            "MessageButton" -> parse_MessageButton(json, context)
            "TD_ContactKind" -> parse_TD_ContactKind(json, context)
            "PackagesAccessRecipient" -> parse_PackagesAccessRecipient(json, context)
            "MessageField" -> parse_MessageField(json, context)
            "MessageImage" -> parse_MessageImage(json, context)
            "MessageFields" -> parse_MessageFields(json, context)
            "StringCFConstraint" -> parse_StringCFConstraint(json, context)
            "MCInlineGroup" -> parse_MCInlineGroup(json, context)
            "MessageFieldV2" -> parse_MessageFieldV2(json, context)
            "ProjectCFType" -> parse_ProjectCFType(json, context)
            "MCElement" -> parse_MCElement(json, context)
            "PingIdeRequest" -> parse_PingIdeRequest(json, context)
            "PackagesAccessRecipientIdentifier" -> parse_PackagesAccessRecipientIdentifier(json, context)
            "FileData" -> parse_FileData(json, context)
            "MCButtonDropDownItem" -> parse_MCButtonDropDownItem(json, context)
            "ProjectCFValue" -> parse_ProjectCFValue(json, context)
            "StringListCFType" -> parse_StringListCFType(json, context)
            "PongIdeResponse" -> parse_PongIdeResponse(json, context)
            "PackageVersionData" -> parse_PackageVersionData(json, context)
            "PackageVersionInfo" -> parse_PackageVersionInfo(json, context)
            "MCInlineText" -> parse_MCInlineText(json, context)
            "StringCFType" -> parse_StringCFType(json, context)
            "MessageInlineText" -> parse_MessageInlineText(json, context)
            "OpenRepositoriesIdeStatePart" -> parse_OpenRepositoriesIdeStatePart(json, context)
            "PackagesPublishingState" -> parse_PackagesPublishingState(json, context)
            "VulnerabilityResponse" -> parse_VulnerabilityResponse(json, context)
            "PackageRepository" -> parse_PackageRepository(json, context)
            "TeamCFValue" -> parse_TeamCFValue(json, context)
            "ES_PackageRepositorySettings" -> parse_ES_PackageRepositorySettings(json, context)
            "TeamCFType" -> parse_TeamCFType(json, context)
            "StringListCFValue" -> parse_StringListCFValue(json, context)
            "NavigateUrlActionContext" -> parse_NavigateUrlActionContext(json, context)
            "MCTag" -> parse_MCTag(json, context)
            "OpenRepositoriesIdeStatePartIn" -> parse_OpenRepositoriesIdeStatePartIn(json, context)
            "ChatMessage" -> parse_ChatMessage(json, context)
            "MessageTag" -> parse_MessageTag(json, context)
            "PackagesExecutionResult" -> parse_PackagesExecutionResult(json, context)
            "NavigateUrlAction" -> parse_NavigateUrlAction(json, context)
            "TeamCFFilter" -> parse_TeamCFFilter(json, context)
            "TeamCFInputValue" -> parse_TeamCFInputValue(json, context)
            "StringCFValue" -> parse_StringCFValue(json, context)
            "PackagesPublishing" -> parse_PackagesPublishing(json, context)
            "VulnerabilityOverview" -> parse_VulnerabilityOverview(json, context)
            "MCInlineElement" -> parse_MCInlineElement(json, context)
            "MessageIcon" -> parse_MessageIcon(json, context)
            "MessageText" -> parse_MessageText(json, context)
            "MCTimestamp" -> parse_MCTimestamp(json, context)
            "ApiIcon" -> parse_ApiIcon(json, context)
            "PackageMetadata" -> parse_PackageMetadata(json, context)
            "MessageInlineGroup" -> parse_MessageInlineGroup(json, context)
            "PushTodoReminderReadPayload" -> parse_PushTodoReminderReadPayload(json, context)
            "PublishingSource" -> parse_PublishingSource(json, context)
            "UrlCFType" -> parse_UrlCFType(json, context)
            "GlobalPackageRepository" -> parse_GlobalPackageRepository(json, context)
            "ProjectPackageRepository" -> parse_ProjectPackageRepository(json, context)
            "UrlCFValue" -> parse_UrlCFValue(json, context)
            "PushChatChannelReadPayload" -> parse_PushChatChannelReadPayload(json, context)
            "PackageVersionRef" -> parse_PackageVersionRef(json, context)
            "DryCleanupResults" -> parse_DryCleanupResults(json, context)
            "MessageDivider" -> parse_MessageDivider(json, context)
            "AnotherCommandInProgressIdeResponse" -> parse_AnotherCommandInProgressIdeResponse(json, context)
            "MCGroup" -> parse_MCGroup(json, context)
            "MCImage" -> parse_MCImage(json, context)
            "MCMessage" -> parse_MCMessage(json, context)
            "PushTodoReminderPayload" -> parse_PushTodoReminderPayload(json, context)
            "PostMessageAction" -> parse_PostMessageAction(json, context)
            "MessageSection" -> parse_MessageSection(json, context)
            "PushChatChannelTestPayload" -> parse_PushChatChannelTestPayload(json, context)
            "RtBlockUnfurl" -> parse_RtBlockUnfurl(json, context)
            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
