/*
 * Serializes planning and issue-tracker API objects to JSON by mapping a type-name string to the
 * matching jsonify_ routine for that type. The code is one stateless singleton that is itself a
 * function value, taking the object, a JsonBuilderContext to write into, the type name and an
 * ExtendableSerializationRegistry. The caller chooses the routine through the name alone; invoke
 * casts the value to the type bound to that name and hands it, the builder and the registry to the
 * routine unchanged. Holding no fields, it shares no state between calls and needs no setup before
 * use.
 */
package circlet.planning.api.impl

import circlet.client.api.apps.ContextMenuItemUiExtensionApi
import circlet.client.api.apps.ContextMenuItemUiExtensionIn
import circlet.client.api.apps.MenuItemUiExtensionApi
import circlet.client.api.apps.MenuItemUiExtensionIn
import circlet.client.api.fields.CFEntityIdentifier
import circlet.client.api.fields.CFEntityTypeIdentifier
import circlet.client.api.fields.CFType
import circlet.client.api.fields.CFValue
import circlet.planning.AiContextIssue
import circlet.planning.AppInstallEit
import circlet.planning.AssigneeIssueMatrixReportAxisField
import circlet.planning.BacklogType
import circlet.planning.BacklogTypeIn
import circlet.planning.BoardBacklog
import circlet.planning.BoardColumn
import circlet.planning.BoardColumns
import circlet.planning.BoardInfo
import circlet.planning.BoardIssueField
import circlet.planning.BoardMemberOwners
import circlet.planning.BoardOwners
import circlet.planning.BoardRecord
import circlet.planning.BoardTeamOwners
import circlet.planning.BoardWidgetRecord
import circlet.planning.BoardsSettingsRecord
import circlet.planning.CFIssueIdentifier
import circlet.planning.CFIssueTrackerEntityType
import circlet.planning.Checklist
import circlet.planning.ChecklistDocumentBody
import circlet.planning.ChecklistDocumentBodyCreateIn
import circlet.planning.ChecklistDocumentBodyEditIn
import circlet.planning.ChecklistDocumentHttpBody
import circlet.planning.ClientPlanningModification
import circlet.planning.CommitIdsInRepository
import circlet.planning.CreateExternalIssueFromChatMessageRequest
import circlet.planning.CreateExternalIssueFromCodeBrowserRequest
import circlet.planning.CreateExternalIssueFromTodoItemRequest
import circlet.planning.CreateIssueDefaults
import circlet.planning.CreateIssueDefaultsSetting
import circlet.planning.CreatedByIssueMatrixReportAxisField
import circlet.planning.CustomBoardIssueInputField
import circlet.planning.CustomIssueMatrixReportAxisField
import circlet.planning.CustomIssueMatrixReportFieldValue
import circlet.planning.DeletedTimer2NotificationEvent
import circlet.planning.DeletedTimerNotificationEvent
import circlet.planning.EitPreInstallResult
import circlet.planning.EitProjectsForSpaceProject
import circlet.planning.ExternalIssue
import circlet.planning.ExternalIssueCodeReviews
import circlet.planning.ExternalIssueDataIn
import circlet.planning.ExternalIssueEventQueueItemsBatch
import circlet.planning.ExternalIssueField
import circlet.planning.ExternalIssueStatusIn
import circlet.planning.ExternalIssueTrackerProject
import circlet.planning.ExternalIssueTrackerProjectApi
import circlet.planning.ExternalIssueTrackerProjectIn
import circlet.planning.ExternalIssueTrackerProjectInternal
import circlet.planning.ExternalIssueTrackerProjectLink
import circlet.planning.GoToEverythingIssueDetails
import circlet.planning.ImportIssue
import circlet.planning.InitialIssueBoardState
import circlet.planning.Issue
import circlet.planning.IssueAnchor
import circlet.planning.IssueAssigneeChangedDetails
import circlet.planning.IssueAttachmentRecord
import circlet.planning.IssueAttachmentsChangedDetails
import circlet.planning.IssueBacklogs
import circlet.planning.IssueBranchIn
import circlet.planning.IssueBranches
import circlet.planning.IssueCFFilter
import circlet.planning.IssueCFInputValue
import circlet.planning.IssueCFType
import circlet.planning.IssueCFValue
import circlet.planning.IssueChannelFilterValueDetails
import circlet.planning.IssueChannelType
import circlet.planning.IssueChecklists
import circlet.planning.IssueChecklistsChangedDetails
import circlet.planning.IssueCodeReviews
import circlet.planning.IssueCommitIn
import circlet.planning.IssueCommits
import circlet.planning.IssueContent
import circlet.planning.IssueCreatedDetails
import circlet.planning.IssueDeletedDetails
import circlet.planning.IssueDescriptionChangedDetails
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftContent
import circlet.planning.IssueDraftModification
import circlet.planning.IssueDueDateChangedDetails
import circlet.planning.IssueEditableByMe
import circlet.planning.IssueEntityHitDetails
import circlet.planning.IssueEvent
import circlet.planning.IssueFilter
import circlet.planning.IssueFromMessage
import circlet.planning.IssueHitDetails
import circlet.platform.api.serialization.ExtendableSerializationRegistry

import kotlin.jvm.functions.Function4

import runtime.json.JsonBuilderContext

// Dispatches serialization of a value to the jsonify function registered for its type name.
internal object ApiClassesDeserializerRegisterJvmSpecific02Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * The caller must pass a name and a value that agree: the cast in each branch throws
     * ClassCastException when the value's runtime type is not the named type or one of its
     * subtypes, so that branch's jsonify routine never runs. Names are bare simple class names
     * even for nested types, so a value of EitPreInstallResult.AlreadyInstalled must come with
     * "AlreadyInstalled"; "EitPreInstallResult.AlreadyInstalled" falls through to the else branch.
     * The method returns nothing, and its only result is whatever the chosen routine writes into
     * builder.
     */
    override fun invoke(value: Any, builder: JsonBuilderContext, name: String, registry: ExtendableSerializationRegistry) {
        // Labels are compared by exact, case-sensitive String equality and tried from top to
        // bottom, and each label occurs once, so at most one routine runs per call. A parent type
        // and its nested subtypes have separate labels ("IssueEvent", "NewIssueEvent",
        // "MoveIssueEvent"), and the name alone picks among them. Passing "IssueEvent" with an
        // IssueEvent.NewIssueEvent instance therefore succeeds, because the cast to a supertype
        // holds, but it runs jsonify_IssueEvent rather than jsonify_NewIssueEvent. A new type
        // needs an import, a unique label here and its jsonify_ routine; a second copy of an
        // existing label would never be reached, since the first match wins.
        when (name) {
            "IssueBranches" -> jsonify_IssueBranches(value as IssueBranches, builder, registry)
            "IssueBranchIn" -> jsonify_IssueBranchIn(value as IssueBranchIn, builder, registry)
            "IssueChecklists" -> jsonify_IssueChecklists(value as IssueChecklists, builder, registry)
            "IssueChecklistsChangedDetails" -> jsonify_IssueChecklistsChangedDetails(value as IssueChecklistsChangedDetails, builder, registry)
            "IssueCommits" -> jsonify_IssueCommits(value as IssueCommits, builder, registry)
            "IssueCommitIn" -> jsonify_IssueCommitIn(value as IssueCommitIn, builder, registry)
            "IssueCodeReviews" -> jsonify_IssueCodeReviews(value as IssueCodeReviews, builder, registry)
            "DeletedTimerNotificationEvent" -> jsonify_DeletedTimerNotificationEvent(value as DeletedTimerNotificationEvent, builder, registry)
            "DeletedTimer2NotificationEvent" -> jsonify_DeletedTimer2NotificationEvent(value as DeletedTimer2NotificationEvent, builder, registry)
            "ClientPlanningModification" -> jsonify_ClientPlanningModification(value as ClientPlanningModification, builder, registry)
            "IssueAttachmentsChangedDetails" -> jsonify_IssueAttachmentsChangedDetails(value as IssueAttachmentsChangedDetails, builder, registry)
            "Checklist" -> jsonify_Checklist(value as Checklist, builder, registry)
            "ChecklistDocumentBody" -> jsonify_ChecklistDocumentBody(value as ChecklistDocumentBody, builder, registry)
            "ChecklistDocumentHttpBody" -> jsonify_ChecklistDocumentHttpBody(value as ChecklistDocumentHttpBody, builder, registry)
            "ChecklistDocumentBodyCreateIn" -> jsonify_ChecklistDocumentBodyCreateIn(value as ChecklistDocumentBodyCreateIn, builder, registry)
            "ChecklistDocumentBodyEditIn" -> jsonify_ChecklistDocumentBodyEditIn(value as ChecklistDocumentBodyEditIn, builder, registry)
            "IssueDraftModification" -> jsonify_IssueDraftModification(value as IssueDraftModification, builder, registry)
            "IssueFilter" -> jsonify_IssueFilter(value as IssueFilter, builder, registry)
            "IssueCFFilter" -> jsonify_IssueCFFilter(value as IssueCFFilter, builder, registry)
            "IssueDraft" -> jsonify_IssueDraft(value as IssueDraft, builder, registry)
            "IssueFromMessage" -> jsonify_IssueFromMessage(value as IssueFromMessage, builder, registry)
            "IssueDraftContent" -> jsonify_IssueDraftContent(value as IssueDraftContent, builder, registry)
            "CFType" -> jsonify_CFType(value as CFType, builder, registry)
            "CFValue" -> jsonify_CFValue(value as CFValue, builder, registry)
            "IssueCFType" -> jsonify_IssueCFType(value as IssueCFType, builder, registry)
            "CFEntityIdentifier" -> jsonify_CFEntityIdentifier(value as CFEntityIdentifier, builder, registry)
            "CFIssueIdentifier" -> jsonify_CFIssueIdentifier(value as CFIssueIdentifier, builder, registry)
            "CFEntityTypeIdentifier" -> jsonify_CFEntityTypeIdentifier(value as CFEntityTypeIdentifier, builder, registry)
            "CFIssueTrackerEntityType" -> jsonify_CFIssueTrackerEntityType(value as CFIssueTrackerEntityType, builder, registry)
            "IssueCFInputValue" -> jsonify_IssueCFInputValue(value as IssueCFInputValue, builder, registry)
            "IssueCFValue" -> jsonify_IssueCFValue(value as IssueCFValue, builder, registry)
            "Issue" -> jsonify_Issue(value as Issue, builder, registry)
            "IssueEditableByMe" -> jsonify_IssueEditableByMe(value as IssueEditableByMe, builder, registry)
            "IssueContent" -> jsonify_IssueContent(value as IssueContent, builder, registry)
            "BoardsSettingsRecord" -> jsonify_BoardsSettingsRecord(value as BoardsSettingsRecord, builder, registry)
            "AiContextIssue" -> jsonify_AiContextIssue(value as AiContextIssue, builder, registry)
            "CustomIssueMatrixReportFieldValue" -> jsonify_CustomIssueMatrixReportFieldValue(value as CustomIssueMatrixReportFieldValue, builder, registry)
            "CustomIssueMatrixReportAxisField" -> jsonify_CustomIssueMatrixReportAxisField(value as CustomIssueMatrixReportAxisField, builder, registry)
            "CustomBoardIssueInputField" -> jsonify_CustomBoardIssueInputField(value as CustomBoardIssueInputField, builder, registry)
            "BoardWidgetRecord" -> jsonify_BoardWidgetRecord(value as BoardWidgetRecord, builder, registry)
            "ExternalIssue" -> jsonify_ExternalIssue(value as ExternalIssue, builder, registry)
            "ExternalIssueTrackerProjectApi" -> jsonify_ExternalIssueTrackerProjectApi(value as ExternalIssueTrackerProjectApi, builder, registry)
            "EitProjectsForSpaceProject" -> jsonify_EitProjectsForSpaceProject(value as EitProjectsForSpaceProject, builder, registry)
            "ExternalIssueCodeReviews" -> jsonify_ExternalIssueCodeReviews(value as ExternalIssueCodeReviews, builder, registry)
            "BoardOwners" -> jsonify_BoardOwners(value as BoardOwners, builder, registry)
            "BoardRecord" -> jsonify_BoardRecord(value as BoardRecord, builder, registry)
            "BoardMemberOwners" -> jsonify_BoardMemberOwners(value as BoardMemberOwners, builder, registry)
            "BoardTeamOwners" -> jsonify_BoardTeamOwners(value as BoardTeamOwners, builder, registry)
            "AssigneeIssueMatrixReportAxisField" -> jsonify_AssigneeIssueMatrixReportAxisField(value as AssigneeIssueMatrixReportAxisField, builder, registry)
            "CreatedByIssueMatrixReportAxisField" -> jsonify_CreatedByIssueMatrixReportAxisField(value as CreatedByIssueMatrixReportAxisField, builder, registry)
            "CommitIdsInRepository" -> jsonify_CommitIdsInRepository(value as CommitIdsInRepository, builder, registry)
            "ExternalIssueTrackerProject" -> jsonify_ExternalIssueTrackerProject(value as ExternalIssueTrackerProject, builder, registry)
            "ExternalIssueTrackerProjectLink" -> jsonify_ExternalIssueTrackerProjectLink(value as ExternalIssueTrackerProjectLink, builder, registry)
            "ExternalIssueTrackerProjectInternal" -> jsonify_ExternalIssueTrackerProjectInternal(value as ExternalIssueTrackerProjectInternal, builder, registry)
            "ExternalIssueField" -> jsonify_ExternalIssueField(value as ExternalIssueField, builder, registry)
            "ExternalIssueTrackerProjectIn" -> jsonify_ExternalIssueTrackerProjectIn(value as ExternalIssueTrackerProjectIn, builder, registry)
            "ExternalIssueDataIn" -> jsonify_ExternalIssueDataIn(value as ExternalIssueDataIn, builder, registry)
            "EitPreInstallResult" -> jsonify_EitPreInstallResult(value as EitPreInstallResult, builder, registry)
            "InstalledSilently" -> jsonify_InstalledSilently(value as EitPreInstallResult.InstalledSilently, builder, registry)
            "AlreadyInstalled" -> jsonify_AlreadyInstalled(value as EitPreInstallResult.AlreadyInstalled, builder, registry)
            "MarketplaceDisabled" -> jsonify_MarketplaceDisabled(value as EitPreInstallResult.MarketplaceDisabled, builder, registry)
            "RequiresParameterReview" -> jsonify_RequiresParameterReview(value as EitPreInstallResult.RequiresParameterReview, builder, registry)
            "ExternalIssueEventQueueItemsBatch" -> jsonify_ExternalIssueEventQueueItemsBatch(value as ExternalIssueEventQueueItemsBatch, builder, registry)
            "ExternalIssueStatusIn" -> jsonify_ExternalIssueStatusIn(value as ExternalIssueStatusIn, builder, registry)
            "BacklogType" -> jsonify_BacklogType(value as BacklogType, builder, registry)
            "BacklogTypeIn" -> jsonify_BacklogTypeIn(value as BacklogTypeIn, builder, registry)
            "BoardBacklog" -> jsonify_BoardBacklog(value as BoardBacklog, builder, registry)
            "IssueBacklogs" -> jsonify_IssueBacklogs(value as IssueBacklogs, builder, registry)
            "CreateIssueDefaultsSetting" -> jsonify_CreateIssueDefaultsSetting(value as CreateIssueDefaultsSetting, builder, registry)
            "InitialIssueBoardState" -> jsonify_InitialIssueBoardState(value as InitialIssueBoardState, builder, registry)
            "CreateIssueDefaults" -> jsonify_CreateIssueDefaults(value as CreateIssueDefaults, builder, registry)
            "AppInstallEit" -> jsonify_AppInstallEit(value as AppInstallEit, builder, registry)
            "ContextMenuItemUiExtensionIn" -> jsonify_ContextMenuItemUiExtensionIn(value as ContextMenuItemUiExtensionIn, builder, registry)
            "MenuItemUiExtensionIn" -> jsonify_MenuItemUiExtensionIn(value as MenuItemUiExtensionIn, builder, registry)
            "CreateExternalIssueFromCodeBrowserRequest" -> jsonify_CreateExternalIssueFromCodeBrowserRequest(value as CreateExternalIssueFromCodeBrowserRequest, builder, registry)
            "CreateExternalIssueFromChatMessageRequest" -> jsonify_CreateExternalIssueFromChatMessageRequest(value as CreateExternalIssueFromChatMessageRequest, builder, registry)
            "CreateExternalIssueFromTodoItemRequest" -> jsonify_CreateExternalIssueFromTodoItemRequest(value as CreateExternalIssueFromTodoItemRequest, builder, registry)
            "MenuItemUiExtensionApi" -> jsonify_MenuItemUiExtensionApi(value as MenuItemUiExtensionApi, builder, registry)
            "ContextMenuItemUiExtensionApi" -> jsonify_ContextMenuItemUiExtensionApi(value as ContextMenuItemUiExtensionApi, builder, registry)
            "IssueEvent" -> jsonify_IssueEvent(value as IssueEvent, builder, registry)
            "NewIssueEvent" -> jsonify_NewIssueEvent(value as IssueEvent.NewIssueEvent, builder, registry)
            "IssueCreatedDetails" -> jsonify_IssueCreatedDetails(value as IssueCreatedDetails, builder, registry)
            "MoveIssueEvent" -> jsonify_MoveIssueEvent(value as IssueEvent.MoveIssueEvent, builder, registry)
            "IssueDeletedDetails" -> jsonify_IssueDeletedDetails(value as IssueDeletedDetails, builder, registry)
            "IssueAnchor" -> jsonify_IssueAnchor(value as IssueAnchor, builder, registry)
            "BoardColumns" -> jsonify_BoardColumns(value as BoardColumns, builder, registry)
            "BoardColumn" -> jsonify_BoardColumn(value as BoardColumn, builder, registry)
            "BoardIssueField" -> jsonify_BoardIssueField(value as BoardIssueField, builder, registry)
            "BuiltIn" -> jsonify_BuiltIn(value as BoardIssueField.BuiltIn, builder, registry)
            "BoardInfo" -> jsonify_BoardInfo(value as BoardInfo, builder, registry)
            "ImportIssue" -> jsonify_ImportIssue(value as ImportIssue, builder, registry)
            "IssueHitDetails" -> jsonify_IssueHitDetails(value as IssueHitDetails, builder, registry)
            "GoToEverythingIssueDetails" -> jsonify_GoToEverythingIssueDetails(value as GoToEverythingIssueDetails, builder, registry)
            "IssueEntityHitDetails" -> jsonify_IssueEntityHitDetails(value as IssueEntityHitDetails, builder, registry)
            "IssueAttachmentRecord" -> jsonify_IssueAttachmentRecord(value as IssueAttachmentRecord, builder, registry)
            "IssueChannelFilterValueDetails" -> jsonify_IssueChannelFilterValueDetails(value as IssueChannelFilterValueDetails, builder, registry)
            "IssueDueDateChangedDetails" -> jsonify_IssueDueDateChangedDetails(value as IssueDueDateChangedDetails, builder, registry)
            "IssueAssigneeChangedDetails" -> jsonify_IssueAssigneeChangedDetails(value as IssueAssigneeChangedDetails, builder, registry)
            "IssueDescriptionChangedDetails" -> jsonify_IssueDescriptionChangedDetails(value as IssueDescriptionChangedDetails, builder, registry)
            "IssueChannelType" -> jsonify_IssueChannelType(value as IssueChannelType, builder, registry)

            else -> {
                // Any name without a branch ends here, including a misspelled, differently cased,
                // qualified or empty name. For example, the name "Foo" raises an
                // IllegalArgumentException with the message "type Foo is not registered". The
                // exception is thrown before any routine is called, so this object writes nothing
                // into builder for an unknown name.
                throw IllegalArgumentException("type $name is not registered")
            }
        }
    }
}
