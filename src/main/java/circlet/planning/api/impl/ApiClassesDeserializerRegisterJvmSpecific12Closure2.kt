/*
 * Turns a planning API object into JSON by picking a write function from a type-name string the
 * caller passes in. The singleton object is itself a function value that takes the object, a
 * JsonBuilderContext, the name and an ExtendableSerializationRegistry. Its only method compares
 * the name against a fixed set of strings, casts the object to the class that name selects, and
 * hands all three remaining arguments to the matching jsonify function. The object has no fields,
 * so it keeps no state between calls. The caller must pass a name that matches the object's actual
 * class.
 */
package circlet.planning.api.impl

import circlet.planning.IssueImportResult
import circlet.planning.IssueImportResultItem
import circlet.planning.IssueImportTransactionWebhookEvent
import circlet.planning.IssueInBacklogRecord
import circlet.planning.IssueInSwimlaneRecord
import circlet.planning.IssueListCFInputValue
import circlet.planning.IssueListCFType
import circlet.planning.IssueListCFValue
import circlet.planning.IssueMCExtension
import circlet.planning.IssueMatrixReport
import circlet.planning.IssueMatrixReportAxisField
import circlet.planning.IssueMatrixReportAxisInputCustomField
import circlet.planning.IssueMatrixReportFieldValue
import circlet.planning.IssueMatrixReportRequest
import circlet.planning.IssueMentionedDetails
import circlet.planning.IssueMenuActionContext
import circlet.planning.IssueMenuActionContextIn
import circlet.planning.IssueMenuItemUiExtensionApi
import circlet.planning.IssueMenuItemUiExtensionIn
import circlet.planning.IssueOnBoardAnchor
import circlet.planning.IssueParents
import circlet.planning.IssueSearchField
import circlet.planning.IssueSprints
import circlet.planning.IssueStatusChangedDetails
import circlet.planning.IssueStatusFilter
import circlet.planning.IssueStatusFilterBuilder
import circlet.planning.IssueStatusFilterValue
import circlet.planning.IssueStatusHitDetails
import circlet.planning.IssueStatusSearchField
import circlet.planning.IssueStatusesDetails
import circlet.planning.IssueSubItemsList
import circlet.planning.IssueTagsChangedDetails
import circlet.planning.IssueTimeTrackingItems
import circlet.planning.IssueTitleChangedDetails
import circlet.planning.IssueTopics
import circlet.planning.IssueTracker
import circlet.planning.IssueUnfurlContext
import circlet.planning.IssueView
import circlet.planning.IssueWebhookCustomFieldUpdate
import circlet.planning.IssueWebhookEvent
import circlet.planning.Issues
import circlet.planning.IssuesImportHistoryItem
import circlet.planning.M2ChannelIssueInfo
import circlet.planning.MessageIssueRecord
import circlet.planning.MoveIssueDraft
import circlet.planning.PausedTimer2NotificationEvent
import circlet.planning.PausedTimerNotificationEvent
import circlet.planning.PlanItem
import circlet.planning.PlanItemChildren
import circlet.planning.PlanItemTopics
import circlet.planning.PlanModification
import circlet.planning.PlanningModification
import circlet.planning.PlanningTag
import circlet.planning.PrincipalIssueMatrixReportFieldValue
import circlet.planning.ProjectBoardRecord
import circlet.planning.ProjectCreateIssueDefaults
import circlet.planning.ProjectIssueTracker
import circlet.planning.ProjectIssueTrackerItem
import circlet.planning.ProvideExternalIssueData
import circlet.planning.SpaceProjectsForEitProject
import circlet.planning.SprintLaunch
import circlet.planning.SprintLaunchRecord
import circlet.planning.SprintRecord
import circlet.planning.StatusIssueMatrixReportAxisField
import circlet.planning.StatusIssueMatrixReportFieldValue
import circlet.planning.SwimlaneRecord
import circlet.planning.TabIndentedLinesBodyIn
import circlet.planning.TagIssueMatrixReportAxisField
import circlet.planning.TagIssueMatrixReportFieldValue
import circlet.planning.TimeTrackingItem
import circlet.planning.TimeTrackingItemAmendInput
import circlet.planning.TimeTrackingSettings
import circlet.planning.TimeTrackingSubject
import circlet.planning.TimeTrackingSubjectIdentifier
import circlet.planning.TimeTrackingTimer
import circlet.planning.TrackerIssueFieldOrder
import circlet.planning.TrackerIssueFieldVisibility
import circlet.planning.UnfurlDetailsChecklist
import circlet.planning.UnfurlDetailsExternalIssue
import circlet.planning.UnfurlDetailsExternalIssueId
import circlet.planning.UnfurlDetailsIssue
import circlet.planning.UnfurlDetailsIssueId
import circlet.planning.UnfurlDetailsIssueImportTransaction
import circlet.planning.UnfurlDetailsIssueStatus
import circlet.planning.UnfurlDetailsIssueTag
import circlet.planning.UnfurlDetailsNewIssueAction
import circlet.planning.UnfurlDetailsSnapshotDiff
import circlet.planning.UnfurlDetailsSprint
import circlet.planning.dashboard.IssuesDashboardWidgetSettingsApi
import circlet.planning.dashboard.IssuesDashboardWidgetSettingsIn
import circlet.planning.search.UpdatedIssueViewIn
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Serializes a planning API object with the jsonify function matching its registered type name.
internal object ApiClassesDeserializerRegisterJvmSpecific12Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * The name alone picks the branch; the value's real class is never consulted. The value must
     * therefore already be the class that the name selects, or the `as` cast throws
     * ClassCastException before anything is written. For example, "Manual" with a
     * SprintLaunch.Manual reaches jsonify_Manual, while "Manual" with a SprintLaunch.Scheduled
     * fails at the cast. Because value is declared as non-null Any, Kotlin callers cannot pass
     * null. The builder and registry are passed on unchanged, and the result is Unit.
     */
    override fun invoke(value: Any, builder: JsonBuilderContext, name: String, registry: ExtendableSerializationRegistry) {
        // Branches compare whole strings, including case, so "issueView" matches nothing and falls
        // through to the else branch, which throws IllegalArgumentException naming the type and
        // writes nothing. Nested classes are keyed by their simple names: "Manual", "Immediate"
        // and "Scheduled" for SprintLaunch, and "LazyIssueRef" for Issues. "SprintLaunch" itself
        // has its own separate branch. When a matches the first equal string, so a new nested type
        // whose simple name repeats an existing key would never be reached. Supporting another
        // type needs both a new branch here and an import for its class.
        return when (name) {
                "IssueView" -> jsonify_IssueView(value as IssueView, builder, registry)
                "Manual" -> jsonify_Manual(value as SprintLaunch.Manual, builder, registry)
                "IssueTimeTrackingItems" -> jsonify_IssueTimeTrackingItems(value as IssueTimeTrackingItems, builder, registry)
                "UnfurlDetailsIssueStatus" -> jsonify_UnfurlDetailsIssueStatus(value as UnfurlDetailsIssueStatus, builder, registry)
                "PausedTimer2NotificationEvent" -> jsonify_PausedTimer2NotificationEvent(value as PausedTimer2NotificationEvent, builder, registry)
                "IssueListCFInputValue" -> jsonify_IssueListCFInputValue(value as IssueListCFInputValue, builder, registry)
                "TrackerIssueFieldOrder" -> jsonify_TrackerIssueFieldOrder(value as TrackerIssueFieldOrder, builder, registry)
                "IssueOnBoardAnchor" -> jsonify_IssueOnBoardAnchor(value as IssueOnBoardAnchor, builder, registry)
                "UnfurlDetailsNewIssueAction" -> jsonify_UnfurlDetailsNewIssueAction(value as UnfurlDetailsNewIssueAction, builder, registry)
                "IssueImportResult" -> jsonify_IssueImportResult(value as IssueImportResult, builder, registry)
                "TabIndentedLinesBodyIn" -> jsonify_TabIndentedLinesBodyIn(value as TabIndentedLinesBodyIn, builder, registry)
                "IssueMatrixReportAxisField" -> jsonify_IssueMatrixReportAxisField(value as IssueMatrixReportAxisField, builder, registry)
                "IssueInSwimlaneRecord" -> jsonify_IssueInSwimlaneRecord(value as IssueInSwimlaneRecord, builder, registry)
                "IssueListCFValue" -> jsonify_IssueListCFValue(value as IssueListCFValue, builder, registry)
                "IssueMentionedDetails" -> jsonify_IssueMentionedDetails(value as IssueMentionedDetails, builder, registry)
                "ProvideExternalIssueData" -> jsonify_ProvideExternalIssueData(value as ProvideExternalIssueData, builder, registry)
                "IssueStatusesDetails" -> jsonify_IssueStatusesDetails(value as IssueStatusesDetails, builder, registry)
                "IssueMatrixReportFieldValue" -> jsonify_IssueMatrixReportFieldValue(value as IssueMatrixReportFieldValue, builder, registry)
                "UnfurlDetailsSprint" -> jsonify_UnfurlDetailsSprint(value as UnfurlDetailsSprint, builder, registry)
                "PrincipalIssueMatrixReportFieldValue" -> jsonify_PrincipalIssueMatrixReportFieldValue(value as PrincipalIssueMatrixReportFieldValue, builder, registry)
                "IssueTracker" -> jsonify_IssueTracker(value as IssueTracker, builder, registry)
                "TimeTrackingSubjectIdentifier" -> jsonify_TimeTrackingSubjectIdentifier(value as TimeTrackingSubjectIdentifier, builder, registry)
                "IssueUnfurlContext" -> jsonify_IssueUnfurlContext(value as IssueUnfurlContext, builder, registry)
                "Immediate" -> jsonify_Immediate(value as SprintLaunch.Immediate, builder, registry)
                "IssueTopics" -> jsonify_IssueTopics(value as IssueTopics, builder, registry)
                "IssueImportResultItem" -> jsonify_IssueImportResultItem(value as IssueImportResultItem, builder, registry)
                "TimeTrackingItem" -> jsonify_TimeTrackingItem(value as TimeTrackingItem, builder, registry)
                "SprintLaunchRecord" -> jsonify_SprintLaunchRecord(value as SprintLaunchRecord, builder, registry)
                "TimeTrackingSubject" -> jsonify_TimeTrackingSubject(value as TimeTrackingSubject, builder, registry)
                "ProjectIssueTracker" -> jsonify_ProjectIssueTracker(value as ProjectIssueTracker, builder, registry)
                "PausedTimerNotificationEvent" -> jsonify_PausedTimerNotificationEvent(value as PausedTimerNotificationEvent, builder, registry)
                "IssueParents" -> jsonify_IssueParents(value as IssueParents, builder, registry)
                "IssuesDashboardWidgetSettingsIn" -> jsonify_IssuesDashboardWidgetSettingsIn(value as IssuesDashboardWidgetSettingsIn, builder, registry)
                "IssueInBacklogRecord" -> jsonify_IssueInBacklogRecord(value as IssueInBacklogRecord, builder, registry)
                "IssueMenuItemUiExtensionApi" -> jsonify_IssueMenuItemUiExtensionApi(value as IssueMenuItemUiExtensionApi, builder, registry)
                "IssueWebhookEvent" -> jsonify_IssueWebhookEvent(value as IssueWebhookEvent, builder, registry)
                "PlanningTag" -> jsonify_PlanningTag(value as PlanningTag, builder, registry)
                "UnfurlDetailsSnapshotDiff" -> jsonify_UnfurlDetailsSnapshotDiff(value as UnfurlDetailsSnapshotDiff, builder, registry)
                "IssueStatusFilterBuilder" -> jsonify_IssueStatusFilterBuilder(value as IssueStatusFilterBuilder, builder, registry)
                "IssueMatrixReportAxisInputCustomField" -> jsonify_IssueMatrixReportAxisInputCustomField(value as IssueMatrixReportAxisInputCustomField, builder, registry)
                "UpdatedIssueViewIn" -> jsonify_UpdatedIssueViewIn(value as UpdatedIssueViewIn, builder, registry)
                "IssueListCFType" -> jsonify_IssueListCFType(value as IssueListCFType, builder, registry)
                "MessageIssueRecord" -> jsonify_MessageIssueRecord(value as MessageIssueRecord, builder, registry)
                "TimeTrackingTimer" -> jsonify_TimeTrackingTimer(value as TimeTrackingTimer, builder, registry)
                "IssueStatusHitDetails" -> jsonify_IssueStatusHitDetails(value as IssueStatusHitDetails, builder, registry)
                "SwimlaneRecord" -> jsonify_SwimlaneRecord(value as SwimlaneRecord, builder, registry)
                "PlanningModification" -> jsonify_PlanningModification(value as PlanningModification, builder, registry)
                "TimeTrackingSettings" -> jsonify_TimeTrackingSettings(value as TimeTrackingSettings, builder, registry)
                "IssueMenuItemUiExtensionIn" -> jsonify_IssueMenuItemUiExtensionIn(value as IssueMenuItemUiExtensionIn, builder, registry)
                "StatusIssueMatrixReportAxisField" -> jsonify_StatusIssueMatrixReportAxisField(value as StatusIssueMatrixReportAxisField, builder, registry)
                "IssuesImportHistoryItem" -> jsonify_IssuesImportHistoryItem(value as IssuesImportHistoryItem, builder, registry)
                "IssueStatusFilterValue" -> jsonify_IssueStatusFilterValue(value as IssueStatusFilterValue, builder, registry)
                "PlanItemTopics" -> jsonify_PlanItemTopics(value as PlanItemTopics, builder, registry)
                "PlanItemChildren" -> jsonify_PlanItemChildren(value as PlanItemChildren, builder, registry)
                "IssuesDashboardWidgetSettingsApi" -> jsonify_IssuesDashboardWidgetSettingsApi(value as IssuesDashboardWidgetSettingsApi, builder, registry)
                "IssueTitleChangedDetails" -> jsonify_IssueTitleChangedDetails(value as IssueTitleChangedDetails, builder, registry)
                "IssueSubItemsList" -> jsonify_IssueSubItemsList(value as IssueSubItemsList, builder, registry)
                "IssueMatrixReportRequest" -> jsonify_IssueMatrixReportRequest(value as IssueMatrixReportRequest, builder, registry)
                "IssueWebhookCustomFieldUpdate" -> jsonify_IssueWebhookCustomFieldUpdate(value as IssueWebhookCustomFieldUpdate, builder, registry)
                "IssueStatusSearchField" -> jsonify_IssueStatusSearchField(value as IssueStatusSearchField, builder, registry)
                "M2ChannelIssueInfo" -> jsonify_M2ChannelIssueInfo(value as M2ChannelIssueInfo, builder, registry)
                "TrackerIssueFieldVisibility" -> jsonify_TrackerIssueFieldVisibility(value as TrackerIssueFieldVisibility, builder, registry)
                "UnfurlDetailsIssueId" -> jsonify_UnfurlDetailsIssueId(value as UnfurlDetailsIssueId, builder, registry)
                "IssueImportTransactionWebhookEvent" -> jsonify_IssueImportTransactionWebhookEvent(value as IssueImportTransactionWebhookEvent, builder, registry)
                "ProjectIssueTrackerItem" -> jsonify_ProjectIssueTrackerItem(value as ProjectIssueTrackerItem, builder, registry)
                "ProjectBoardRecord" -> jsonify_ProjectBoardRecord(value as ProjectBoardRecord, builder, registry)
                "UnfurlDetailsExternalIssueId" -> jsonify_UnfurlDetailsExternalIssueId(value as UnfurlDetailsExternalIssueId, builder, registry)
                "IssueMenuActionContextIn" -> jsonify_IssueMenuActionContextIn(value as IssueMenuActionContextIn, builder, registry)
                "TimeTrackingItemAmendInput" -> jsonify_TimeTrackingItemAmendInput(value as TimeTrackingItemAmendInput, builder, registry)
                "IssueMCExtension" -> jsonify_IssueMCExtension(value as IssueMCExtension, builder, registry)
                "UnfurlDetailsChecklist" -> jsonify_UnfurlDetailsChecklist(value as UnfurlDetailsChecklist, builder, registry)
                "UnfurlDetailsExternalIssue" -> jsonify_UnfurlDetailsExternalIssue(value as UnfurlDetailsExternalIssue, builder, registry)
                "PlanModification" -> jsonify_PlanModification(value as PlanModification, builder, registry)
                "SprintLaunch" -> jsonify_SprintLaunch(value as SprintLaunch, builder, registry)
                "LazyIssueRef" -> jsonify_LazyIssueRef(value as Issues.LazyIssueRef, builder, registry)
                "SprintRecord" -> jsonify_SprintRecord(value as SprintRecord, builder, registry)
                "UnfurlDetailsIssueImportTransaction" -> jsonify_UnfurlDetailsIssueImportTransaction(value as UnfurlDetailsIssueImportTransaction, builder, registry)
                "TagIssueMatrixReportFieldValue" -> jsonify_TagIssueMatrixReportFieldValue(value as TagIssueMatrixReportFieldValue, builder, registry)
                "Scheduled" -> jsonify_Scheduled(value as SprintLaunch.Scheduled, builder, registry)
                "MoveIssueDraft" -> jsonify_MoveIssueDraft(value as MoveIssueDraft, builder, registry)
                "UnfurlDetailsIssue" -> jsonify_UnfurlDetailsIssue(value as UnfurlDetailsIssue, builder, registry)
                "StatusIssueMatrixReportFieldValue" -> jsonify_StatusIssueMatrixReportFieldValue(value as StatusIssueMatrixReportFieldValue, builder, registry)
                "IssueMenuActionContext" -> jsonify_IssueMenuActionContext(value as IssueMenuActionContext, builder, registry)
                "IssueMatrixReport" -> jsonify_IssueMatrixReport(value as IssueMatrixReport, builder, registry)
                "IssueTagsChangedDetails" -> jsonify_IssueTagsChangedDetails(value as IssueTagsChangedDetails, builder, registry)
                "PlanItem" -> jsonify_PlanItem(value as PlanItem, builder, registry)
                "IssueSearchField" -> jsonify_IssueSearchField(value as IssueSearchField, builder, registry)
                "TagIssueMatrixReportAxisField" -> jsonify_TagIssueMatrixReportAxisField(value as TagIssueMatrixReportAxisField, builder, registry)
                "UnfurlDetailsIssueTag" -> jsonify_UnfurlDetailsIssueTag(value as UnfurlDetailsIssueTag, builder, registry)
                "IssueStatusFilter" -> jsonify_IssueStatusFilter(value as IssueStatusFilter, builder, registry)
                "SpaceProjectsForEitProject" -> jsonify_SpaceProjectsForEitProject(value as SpaceProjectsForEitProject, builder, registry)
                "IssueStatusChangedDetails" -> jsonify_IssueStatusChangedDetails(value as IssueStatusChangedDetails, builder, registry)
                "ProjectCreateIssueDefaults" -> jsonify_ProjectCreateIssueDefaults(value as ProjectCreateIssueDefaults, builder, registry)
                "IssueSprints" -> jsonify_IssueSprints(value as IssueSprints, builder, registry)
                else -> throw IllegalArgumentException("type $name is not registered")
        }
    }

}
