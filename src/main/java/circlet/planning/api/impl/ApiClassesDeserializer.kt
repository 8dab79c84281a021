/*
 * Fills an ExtendableSerializationRegistry with planning API type names and gives each name both a
 * deserializer and a serializer. The only public entry, registerDeserializers, runs two JVM
 * methods. Each builds a list of names and hands it, together with a handler object, to the
 * registry's batch calls registerAll and registerSerializerAll. The names fall into two groups,
 * 100 in the first and 94 in the second. The same two groups also appear as one-call-per-name
 * sequences in four further private methods that pass each name alone to register or
 * registerSerializer. Every registration goes into the registry given to the constructor, and the
 * class keeps no other state.
 */
package circlet.planning.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry

/**
 * Works on the registry it is given and changes it in place. Nothing is copied or cached here, so
 * every other holder of the same registry object sees the effect of registerDeserializers. The
 * registry is a public val, so callers can still reach it after registration.
 */
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {

    /**
     * Despite its name, this registers serializers as well as deserializers, because each of the
     * two methods it calls makes one registerAll and one registerSerializerAll call. Worked count:
     * 100 names in the first group plus 94 in the second gives 194 names, each passed once to
     * registerAll and once to registerSerializerAll, in four batch calls. Calling it a second time
     * repeats all four calls; the registry decides how a repeated name is treated.
     */
    fun registerDeserializers() {
        // The first group finishes before the second starts. If any registry call in it throws,
        // the exception leaves this method and the second group is never registered.
        registerJvmSpecific_0_2()
        // Covers the names from IssueImportResult onward, continuing where the first group stopped
        // at IssueHitDetails.
        registerJvmSpecific_1_2()
    }
    
    /**
     * Holds the same 100 names as registerJvmSpecific_0_2, in the same order. It makes one
     * register call per name with the name as its only argument, so no handler object reaches the
     * registry from here.
     */
    private fun registerNonJVMSpecificDeserializers_0_2() {
        // The group opens with the ContextMenuItem, MenuItem and CF names, ahead of the mostly
        // alphabetical run that starts at AiContextIssue. The list in registerJvmSpecific_0_2
        // opens the same way.
        registry.register("ContextMenuItemUiExtensionApi")
        registry.register("ContextMenuItemUiExtensionIn")
        registry.register("MenuItemUiExtensionApi")
        registry.register("MenuItemUiExtensionIn")
        registry.register("CFEntityIdentifier")
        registry.register("CFEntityTypeIdentifier")
        registry.register("CFType")
        registry.register("CFValue")
        registry.register("AiContextIssue")
        registry.register("AppInstallEit")
        registry.register("AssigneeIssueMatrixReportAxisField")
        registry.register("BacklogType")
        registry.register("BacklogTypeIn")
        registry.register("BoardBacklog")
        registry.register("BoardColumn")
        registry.register("BoardColumns")
        registry.register("BoardInfo")
        registry.register("BoardIssueField")
        // BuiltIn breaks the alphabetical order by sitting after BoardIssueField. It keeps that
        // spot in all three places where this group is written out, which lets them be compared
        // line for line.
        registry.register("BuiltIn")
        registry.register("BoardMemberOwners")
        registry.register("BoardOwners")
        registry.register("BoardRecord")
        registry.register("BoardTeamOwners")
        registry.register("BoardWidgetRecord")
        registry.register("BoardsSettingsRecord")
        registry.register("CFIssueIdentifier")
        registry.register("CFIssueTrackerEntityType")
        registry.register("Checklist")
        registry.register("ChecklistDocumentBody")
        registry.register("ChecklistDocumentBodyCreateIn")
        registry.register("ChecklistDocumentBodyEditIn")
        registry.register("ChecklistDocumentHttpBody")
        registry.register("ClientPlanningModification")
        registry.register("CommitIdsInRepository")
        registry.register("CreateExternalIssueFromChatMessageRequest")
        registry.register("CreateExternalIssueFromCodeBrowserRequest")
        registry.register("CreateExternalIssueFromTodoItemRequest")
        registry.register("CreateIssueDefaults")
        registry.register("CreateIssueDefaultsSetting")
        registry.register("CreatedByIssueMatrixReportAxisField")
        registry.register("CustomBoardIssueInputField")
        registry.register("CustomIssueMatrixReportAxisField")
        registry.register("CustomIssueMatrixReportFieldValue")
        registry.register("DeletedTimer2NotificationEvent")
        registry.register("DeletedTimerNotificationEvent")
        registry.register("EitPreInstallResult")
        // AlreadyInstalled through RequiresParameterReview follow EitPreInstallResult rather than
        // taking their alphabetical places, and every copy of this group keeps them there.
        registry.register("AlreadyInstalled")
        registry.register("InstalledSilently")
        registry.register("MarketplaceDisabled")
        registry.register("RequiresParameterReview")
        registry.register("EitProjectsForSpaceProject")
        registry.register("ExternalIssue")
        registry.register("ExternalIssueCodeReviews")
        registry.register("ExternalIssueDataIn")
        registry.register("ExternalIssueEventQueueItemsBatch")
        registry.register("ExternalIssueField")
        registry.register("ExternalIssueStatusIn")
        registry.register("ExternalIssueTrackerProject")
        registry.register("ExternalIssueTrackerProjectApi")
        registry.register("ExternalIssueTrackerProjectIn")
        registry.register("ExternalIssueTrackerProjectInternal")
        registry.register("ExternalIssueTrackerProjectLink")
        registry.register("GoToEverythingIssueDetails")
        registry.register("ImportIssue")
        registry.register("InitialIssueBoardState")
        registry.register("Issue")
        registry.register("IssueAnchor")
        registry.register("IssueAssigneeChangedDetails")
        registry.register("IssueAttachmentRecord")
        registry.register("IssueAttachmentsChangedDetails")
        registry.register("IssueBacklogs")
        registry.register("IssueBranchIn")
        registry.register("IssueBranches")
        registry.register("IssueCFFilter")
        registry.register("IssueCFInputValue")
        registry.register("IssueCFType")
        registry.register("IssueCFValue")
        registry.register("IssueChannelFilterValueDetails")
        registry.register("IssueChannelType")
        registry.register("IssueChecklists")
        registry.register("IssueChecklistsChangedDetails")
        registry.register("IssueCodeReviews")
        registry.register("IssueCommitIn")
        registry.register("IssueCommits")
        registry.register("IssueContent")
        registry.register("IssueCreatedDetails")
        registry.register("IssueDeletedDetails")
        registry.register("IssueDescriptionChangedDetails")
        registry.register("IssueDraft")
        registry.register("IssueDraftContent")
        registry.register("IssueDraftModification")
        registry.register("IssueDueDateChangedDetails")
        registry.register("IssueEditableByMe")
        registry.register("IssueEntityHitDetails")
        registry.register("IssueEvent")
        // MoveIssueEvent and NewIssueEvent likewise sit directly after IssueEvent in every copy of
        // this group.
        registry.register("MoveIssueEvent")
        registry.register("NewIssueEvent")
        registry.register("IssueFilter")
        registry.register("IssueFromMessage")
        // IssueHitDetails is the last name of the first group in all three copies. The second
        // group picks up at IssueImportResult.
        registry.register("IssueHitDetails")
    }

    /**
     * Registers the 94 names of the second group one at a time through register, matching
     * registerJvmSpecific_1_2 name for name and in the same order.
     */
    private fun registerNonJVMSpecificDeserializers_1_2() {
        // IssueImportResult opens the second group here, in the serializer sequence and in the JVM
        // list alike.
        registry.register("IssueImportResult")
        registry.register("IssueImportResultItem")
        registry.register("IssueImportTransactionWebhookEvent")
        registry.register("IssueInBacklogRecord")
        registry.register("IssueInSwimlaneRecord")
        registry.register("IssueListCFInputValue")
        registry.register("IssueListCFType")
        registry.register("IssueListCFValue")
        registry.register("IssueMCExtension")
        registry.register("IssueMatrixReport")
        registry.register("IssueMatrixReportAxisField")
        registry.register("IssueMatrixReportAxisInputCustomField")
        registry.register("IssueMatrixReportFieldValue")
        registry.register("IssueMatrixReportRequest")
        registry.register("IssueMentionedDetails")
        registry.register("IssueMenuActionContext")
        registry.register("IssueMenuActionContextIn")
        registry.register("IssueMenuItemUiExtensionApi")
        registry.register("IssueMenuItemUiExtensionIn")
        registry.register("IssueOnBoardAnchor")
        registry.register("IssueParents")
        registry.register("IssueSearchField")
        registry.register("IssueSprints")
        registry.register("IssueStatusChangedDetails")
        registry.register("IssueStatusFilter")
        registry.register("IssueStatusFilterBuilder")
        registry.register("IssueStatusFilterValue")
        registry.register("IssueStatusHitDetails")
        registry.register("IssueStatusSearchField")
        registry.register("IssueStatusesDetails")
        registry.register("IssueSubItemsList")
        registry.register("IssueTagsChangedDetails")
        registry.register("IssueTimeTrackingItems")
        registry.register("IssueTitleChangedDetails")
        registry.register("IssueTopics")
        registry.register("IssueTracker")
        registry.register("IssueUnfurlContext")
        registry.register("IssueView")
        registry.register("IssueWebhookCustomFieldUpdate")
        registry.register("IssueWebhookEvent")
        // LazyIssueRef sits out of alphabetical order between IssueWebhookEvent and
        // IssuesImportHistoryItem, and holds that place in every copy of the second group.
        registry.register("LazyIssueRef")
        registry.register("IssuesImportHistoryItem")
        registry.register("M2ChannelIssueInfo")
        registry.register("MessageIssueRecord")
        registry.register("MoveIssueDraft")
        registry.register("PausedTimer2NotificationEvent")
        registry.register("PausedTimerNotificationEvent")
        registry.register("PlanItem")
        registry.register("PlanItemChildren")
        registry.register("PlanItemTopics")
        registry.register("PlanModification")
        registry.register("PlanningModification")
        registry.register("PlanningTag")
        registry.register("PrincipalIssueMatrixReportFieldValue")
        registry.register("ProjectBoardRecord")
        registry.register("ProjectCreateIssueDefaults")
        registry.register("ProjectIssueTracker")
        registry.register("ProjectIssueTrackerItem")
        registry.register("ProvideExternalIssueData")
        registry.register("SpaceProjectsForEitProject")
        registry.register("SprintLaunch")
        // Immediate, Manual and Scheduled follow SprintLaunch instead of taking their alphabetical
        // places, as in the other two copies of this group.
        registry.register("Immediate")
        registry.register("Manual")
        registry.register("Scheduled")
        registry.register("SprintLaunchRecord")
        registry.register("SprintRecord")
        registry.register("StatusIssueMatrixReportAxisField")
        registry.register("StatusIssueMatrixReportFieldValue")
        registry.register("SwimlaneRecord")
        registry.register("TabIndentedLinesBodyIn")
        registry.register("TagIssueMatrixReportAxisField")
        registry.register("TagIssueMatrixReportFieldValue")
        registry.register("TimeTrackingItem")
        registry.register("TimeTrackingItemAmendInput")
        registry.register("TimeTrackingSettings")
        registry.register("TimeTrackingSubject")
        registry.register("TimeTrackingSubjectIdentifier")
        registry.register("TimeTrackingTimer")
        registry.register("TrackerIssueFieldOrder")
        registry.register("TrackerIssueFieldVisibility")
        registry.register("UnfurlDetailsChecklist")
        registry.register("UnfurlDetailsExternalIssue")
        registry.register("UnfurlDetailsExternalIssueId")
        registry.register("UnfurlDetailsIssue")
        registry.register("UnfurlDetailsIssueId")
        registry.register("UnfurlDetailsIssueImportTransaction")
        registry.register("UnfurlDetailsIssueStatus")
        registry.register("UnfurlDetailsIssueTag")
        registry.register("UnfurlDetailsNewIssueAction")
        registry.register("UnfurlDetailsSnapshotDiff")
        registry.register("UnfurlDetailsSprint")
        // IssuesDashboardWidgetSettingsApi and IssuesDashboardWidgetSettingsIn come after the
        // UnfurlDetails names, near the end, in all three copies of the second group.
        registry.register("IssuesDashboardWidgetSettingsApi")
        registry.register("IssuesDashboardWidgetSettingsIn")
        registry.register("UpdatedIssueViewIn")
    }

    /**
     * Serializer side of registerNonJVMSpecificDeserializers_0_2: the same 100 names in the same
     * order, each passed alone to registerSerializer with no handler argument.
     */
    private fun registerNonJVMSpecificSerializers_0_2() {
        // The order matches the deserializer sequence above entry for entry, so a name added to
        // one sequence can be placed in the other at the same position.
        registry.registerSerializer("ContextMenuItemUiExtensionApi")
        registry.registerSerializer("ContextMenuItemUiExtensionIn")
        registry.registerSerializer("MenuItemUiExtensionApi")
        registry.registerSerializer("MenuItemUiExtensionIn")
        registry.registerSerializer("CFEntityIdentifier")
        registry.registerSerializer("CFEntityTypeIdentifier")
        registry.registerSerializer("CFType")
        registry.registerSerializer("CFValue")
        registry.registerSerializer("AiContextIssue")
        registry.registerSerializer("AppInstallEit")
        registry.registerSerializer("AssigneeIssueMatrixReportAxisField")
        registry.registerSerializer("BacklogType")
        registry.registerSerializer("BacklogTypeIn")
        registry.registerSerializer("BoardBacklog")
        registry.registerSerializer("BoardColumn")
        registry.registerSerializer("BoardColumns")
        registry.registerSerializer("BoardInfo")
        registry.registerSerializer("BoardIssueField")
        registry.registerSerializer("BuiltIn")
        registry.registerSerializer("BoardMemberOwners")
        registry.registerSerializer("BoardOwners")
        registry.registerSerializer("BoardRecord")
        registry.registerSerializer("BoardTeamOwners")
        registry.registerSerializer("BoardWidgetRecord")
        registry.registerSerializer("BoardsSettingsRecord")
        registry.registerSerializer("CFIssueIdentifier")
        registry.registerSerializer("CFIssueTrackerEntityType")
        registry.registerSerializer("Checklist")
        registry.registerSerializer("ChecklistDocumentBody")
        registry.registerSerializer("ChecklistDocumentBodyCreateIn")
        registry.registerSerializer("ChecklistDocumentBodyEditIn")
        registry.registerSerializer("ChecklistDocumentHttpBody")
        registry.registerSerializer("ClientPlanningModification")
        registry.registerSerializer("CommitIdsInRepository")
        registry.registerSerializer("CreateExternalIssueFromChatMessageRequest")
        registry.registerSerializer("CreateExternalIssueFromCodeBrowserRequest")
        registry.registerSerializer("CreateExternalIssueFromTodoItemRequest")
        registry.registerSerializer("CreateIssueDefaults")
        registry.registerSerializer("CreateIssueDefaultsSetting")
        registry.registerSerializer("CreatedByIssueMatrixReportAxisField")
        registry.registerSerializer("CustomBoardIssueInputField")
        registry.registerSerializer("CustomIssueMatrixReportAxisField")
        registry.registerSerializer("CustomIssueMatrixReportFieldValue")
        registry.registerSerializer("DeletedTimer2NotificationEvent")
        registry.registerSerializer("DeletedTimerNotificationEvent")
        registry.registerSerializer("EitPreInstallResult")
        registry.registerSerializer("AlreadyInstalled")
        registry.registerSerializer("InstalledSilently")
        registry.registerSerializer("MarketplaceDisabled")
        registry.registerSerializer("RequiresParameterReview")
        registry.registerSerializer("EitProjectsForSpaceProject")
        registry.registerSerializer("ExternalIssue")
        registry.registerSerializer("ExternalIssueCodeReviews")
        registry.registerSerializer("ExternalIssueDataIn")
        registry.registerSerializer("ExternalIssueEventQueueItemsBatch")
        registry.registerSerializer("ExternalIssueField")
        registry.registerSerializer("ExternalIssueStatusIn")
        registry.registerSerializer("ExternalIssueTrackerProject")
        registry.registerSerializer("ExternalIssueTrackerProjectApi")
        registry.registerSerializer("ExternalIssueTrackerProjectIn")
        registry.registerSerializer("ExternalIssueTrackerProjectInternal")
        registry.registerSerializer("ExternalIssueTrackerProjectLink")
        registry.registerSerializer("GoToEverythingIssueDetails")
        registry.registerSerializer("ImportIssue")
        registry.registerSerializer("InitialIssueBoardState")
        registry.registerSerializer("Issue")
        registry.registerSerializer("IssueAnchor")
        registry.registerSerializer("IssueAssigneeChangedDetails")
        registry.registerSerializer("IssueAttachmentRecord")
        registry.registerSerializer("IssueAttachmentsChangedDetails")
        registry.registerSerializer("IssueBacklogs")
        registry.registerSerializer("IssueBranchIn")
        registry.registerSerializer("IssueBranches")
        registry.registerSerializer("IssueCFFilter")
        registry.registerSerializer("IssueCFInputValue")
        registry.registerSerializer("IssueCFType")
        registry.registerSerializer("IssueCFValue")
        registry.registerSerializer("IssueChannelFilterValueDetails")
        registry.registerSerializer("IssueChannelType")
        registry.registerSerializer("IssueChecklists")
        registry.registerSerializer("IssueChecklistsChangedDetails")
        registry.registerSerializer("IssueCodeReviews")
        registry.registerSerializer("IssueCommitIn")
        registry.registerSerializer("IssueCommits")
        registry.registerSerializer("IssueContent")
        registry.registerSerializer("IssueCreatedDetails")
        registry.registerSerializer("IssueDeletedDetails")
        registry.registerSerializer("IssueDescriptionChangedDetails")
        registry.registerSerializer("IssueDraft")
        registry.registerSerializer("IssueDraftContent")
        registry.registerSerializer("IssueDraftModification")
        registry.registerSerializer("IssueDueDateChangedDetails")
        registry.registerSerializer("IssueEditableByMe")
        registry.registerSerializer("IssueEntityHitDetails")
        registry.registerSerializer("IssueEvent")
        registry.registerSerializer("MoveIssueEvent")
        registry.registerSerializer("NewIssueEvent")
        registry.registerSerializer("IssueFilter")
        registry.registerSerializer("IssueFromMessage")
        registry.registerSerializer("IssueHitDetails")
    }

    /**
     * Serializer side of registerNonJVMSpecificDeserializers_1_2, passing the same 94 names one at
     * a time to registerSerializer.
     */
    private fun registerNonJVMSpecificSerializers_1_2() {
        // As in the first group, the serializer sequence starts with the same name as its
        // deserializer twin and the JVM list.
        registry.registerSerializer("IssueImportResult")
        registry.registerSerializer("IssueImportResultItem")
        registry.registerSerializer("IssueImportTransactionWebhookEvent")
        registry.registerSerializer("IssueInBacklogRecord")
        registry.registerSerializer("IssueInSwimlaneRecord")
        registry.registerSerializer("IssueListCFInputValue")
        registry.registerSerializer("IssueListCFType")
        registry.registerSerializer("IssueListCFValue")
        registry.registerSerializer("IssueMCExtension")
        registry.registerSerializer("IssueMatrixReport")
        registry.registerSerializer("IssueMatrixReportAxisField")
        registry.registerSerializer("IssueMatrixReportAxisInputCustomField")
        registry.registerSerializer("IssueMatrixReportFieldValue")
        registry.registerSerializer("IssueMatrixReportRequest")
        registry.registerSerializer("IssueMentionedDetails")
        registry.registerSerializer("IssueMenuActionContext")
        registry.registerSerializer("IssueMenuActionContextIn")
        registry.registerSerializer("IssueMenuItemUiExtensionApi")
        registry.registerSerializer("IssueMenuItemUiExtensionIn")
        registry.registerSerializer("IssueOnBoardAnchor")
        registry.registerSerializer("IssueParents")
        registry.registerSerializer("IssueSearchField")
        registry.registerSerializer("IssueSprints")
        registry.registerSerializer("IssueStatusChangedDetails")
        registry.registerSerializer("IssueStatusFilter")
        registry.registerSerializer("IssueStatusFilterBuilder")
        registry.registerSerializer("IssueStatusFilterValue")
        registry.registerSerializer("IssueStatusHitDetails")
        registry.registerSerializer("IssueStatusSearchField")
        registry.registerSerializer("IssueStatusesDetails")
        registry.registerSerializer("IssueSubItemsList")
        registry.registerSerializer("IssueTagsChangedDetails")
        registry.registerSerializer("IssueTimeTrackingItems")
        registry.registerSerializer("IssueTitleChangedDetails")
        registry.registerSerializer("IssueTopics")
        registry.registerSerializer("IssueTracker")
        registry.registerSerializer("IssueUnfurlContext")
        registry.registerSerializer("IssueView")
        registry.registerSerializer("IssueWebhookCustomFieldUpdate")
        registry.registerSerializer("IssueWebhookEvent")
        registry.registerSerializer("LazyIssueRef")
        registry.registerSerializer("IssuesImportHistoryItem")
        registry.registerSerializer("M2ChannelIssueInfo")
        registry.registerSerializer("MessageIssueRecord")
        registry.registerSerializer("MoveIssueDraft")
        registry.registerSerializer("PausedTimer2NotificationEvent")
        registry.registerSerializer("PausedTimerNotificationEvent")
        registry.registerSerializer("PlanItem")
        registry.registerSerializer("PlanItemChildren")
        registry.registerSerializer("PlanItemTopics")
        registry.registerSerializer("PlanModification")
        registry.registerSerializer("PlanningModification")
        registry.registerSerializer("PlanningTag")
        registry.registerSerializer("PrincipalIssueMatrixReportFieldValue")
        registry.registerSerializer("ProjectBoardRecord")
        registry.registerSerializer("ProjectCreateIssueDefaults")
        registry.registerSerializer("ProjectIssueTracker")
        registry.registerSerializer("ProjectIssueTrackerItem")
        registry.registerSerializer("ProvideExternalIssueData")
        registry.registerSerializer("SpaceProjectsForEitProject")
        registry.registerSerializer("SprintLaunch")
        registry.registerSerializer("Immediate")
        registry.registerSerializer("Manual")
        registry.registerSerializer("Scheduled")
        registry.registerSerializer("SprintLaunchRecord")
        registry.registerSerializer("SprintRecord")
        registry.registerSerializer("StatusIssueMatrixReportAxisField")
        registry.registerSerializer("StatusIssueMatrixReportFieldValue")
        registry.registerSerializer("SwimlaneRecord")
        registry.registerSerializer("TabIndentedLinesBodyIn")
        registry.registerSerializer("TagIssueMatrixReportAxisField")
        registry.registerSerializer("TagIssueMatrixReportFieldValue")
        registry.registerSerializer("TimeTrackingItem")
        registry.registerSerializer("TimeTrackingItemAmendInput")
        registry.registerSerializer("TimeTrackingSettings")
        registry.registerSerializer("TimeTrackingSubject")
        registry.registerSerializer("TimeTrackingSubjectIdentifier")
        registry.registerSerializer("TimeTrackingTimer")
        registry.registerSerializer("TrackerIssueFieldOrder")
        registry.registerSerializer("TrackerIssueFieldVisibility")
        registry.registerSerializer("UnfurlDetailsChecklist")
        registry.registerSerializer("UnfurlDetailsExternalIssue")
        registry.registerSerializer("UnfurlDetailsExternalIssueId")
        registry.registerSerializer("UnfurlDetailsIssue")
        registry.registerSerializer("UnfurlDetailsIssueId")
        registry.registerSerializer("UnfurlDetailsIssueImportTransaction")
        registry.registerSerializer("UnfurlDetailsIssueStatus")
        registry.registerSerializer("UnfurlDetailsIssueTag")
        registry.registerSerializer("UnfurlDetailsNewIssueAction")
        registry.registerSerializer("UnfurlDetailsSnapshotDiff")
        registry.registerSerializer("UnfurlDetailsSprint")
        registry.registerSerializer("IssuesDashboardWidgetSettingsApi")
        registry.registerSerializer("IssuesDashboardWidgetSettingsIn")
        registry.registerSerializer("UpdatedIssueViewIn")
    }

    /**
     * Registers the first group of 100 names in both directions with two batch calls instead of
     * 200 single calls. Unlike the per-name methods, this path also hands the registry a handler
     * object with each batch.
     */
    private fun registerJvmSpecific_0_2() {
        // One read-only list feeds both batch calls, so the deserializer and serializer sets for
        // this group cannot differ. The list is rebuilt on every call to this method. A name added
        // here gets both directions at once, while the per-name methods keep their own separate
        // copies of the names.
        val names = listOf(
            "ContextMenuItemUiExtensionApi",
            "ContextMenuItemUiExtensionIn",
            "MenuItemUiExtensionApi",
            "MenuItemUiExtensionIn",
            "CFEntityIdentifier",
            "CFEntityTypeIdentifier",
            "CFType",
            "CFValue",
            "AiContextIssue",
            "AppInstallEit",
            "AssigneeIssueMatrixReportAxisField",
            "BacklogType",
            "BacklogTypeIn",
            "BoardBacklog",
            "BoardColumn",
            "BoardColumns",
            "BoardInfo",
            "BoardIssueField",
            "BuiltIn",
            "BoardMemberOwners",
            "BoardOwners",
            "BoardRecord",
            "BoardTeamOwners",
            "BoardWidgetRecord",
            "BoardsSettingsRecord",
            "CFIssueIdentifier",
            "CFIssueTrackerEntityType",
            "Checklist",
            "ChecklistDocumentBody",
            "ChecklistDocumentBodyCreateIn",
            "ChecklistDocumentBodyEditIn",
            "ChecklistDocumentHttpBody",
            "ClientPlanningModification",
            "CommitIdsInRepository",
            "CreateExternalIssueFromChatMessageRequest",
            "CreateExternalIssueFromCodeBrowserRequest",
            "CreateExternalIssueFromTodoItemRequest",
            "CreateIssueDefaults",
            "CreateIssueDefaultsSetting",
            "CreatedByIssueMatrixReportAxisField",
            "CustomBoardIssueInputField",
            "CustomIssueMatrixReportAxisField",
            "CustomIssueMatrixReportFieldValue",
            "DeletedTimer2NotificationEvent",
            "DeletedTimerNotificationEvent",
            "EitPreInstallResult",
            "AlreadyInstalled",
            "InstalledSilently",
            "MarketplaceDisabled",
            "RequiresParameterReview",
            "EitProjectsForSpaceProject",
            "ExternalIssue",
            "ExternalIssueCodeReviews",
            "ExternalIssueDataIn",
            "ExternalIssueEventQueueItemsBatch",
            "ExternalIssueField",
            "ExternalIssueStatusIn",
            "ExternalIssueTrackerProject",
            "ExternalIssueTrackerProjectApi",
            "ExternalIssueTrackerProjectIn",
            "ExternalIssueTrackerProjectInternal",
            "ExternalIssueTrackerProjectLink",
            "GoToEverythingIssueDetails",
            "ImportIssue",
            "InitialIssueBoardState",
            "Issue",
            "IssueAnchor",
            "IssueAssigneeChangedDetails",
            "IssueAttachmentRecord",
            "IssueAttachmentsChangedDetails",
            "IssueBacklogs",
            "IssueBranchIn",
            "IssueBranches",
            "IssueCFFilter",
            "IssueCFInputValue",
            "IssueCFType",
            "IssueCFValue",
            "IssueChannelFilterValueDetails",
            "IssueChannelType",
            "IssueChecklists",
            "IssueChecklistsChangedDetails",
            "IssueCodeReviews",
            "IssueCommitIn",
            "IssueCommits",
            "IssueContent",
            "IssueCreatedDetails",
            "IssueDeletedDetails",
            "IssueDescriptionChangedDetails",
            "IssueDraft",
            "IssueDraftContent",
            "IssueDraftModification",
            "IssueDueDateChangedDetails",
            "IssueEditableByMe",
            "IssueEntityHitDetails",
            "IssueEvent",
            "MoveIssueEvent",
            "NewIssueEvent",
            "IssueFilter",
            "IssueFromMessage",
            "IssueHitDetails"
        )
        // A new handler instance is built on every call, so repeated calls to
        // registerDeserializers give the registry distinct handler objects for the same names.
        registry.registerAll(names, ApiClassesDeserializerRegisterJvmSpecific02Closure())
        // Runs only if registerAll returns normally. Unlike the deserializer handler just above,
        // this handler is passed as it stands, without a constructor call.
        registry.registerSerializerAll(names, ApiClassesDeserializerRegisterJvmSpecific02Closure2)
    }

    /**
     * Does for the second group of 94 names what registerJvmSpecific_0_2 does for the first. It
     * uses its own pair of handlers, the 12Closure and 12Closure2 ones, rather than reusing the
     * first group's.
     */
    private fun registerJvmSpecific_1_2() {
        // Holds the same 94 names as the two per-name methods of the second group, in the same
        // order. This list alone decides which names the path taken by registerDeserializers
        // registers for the second group.
        val names = listOf(
            "IssueImportResult",
            "IssueImportResultItem",
            "IssueImportTransactionWebhookEvent",
            "IssueInBacklogRecord",
            "IssueInSwimlaneRecord",
            "IssueListCFInputValue",
            "IssueListCFType",
            "IssueListCFValue",
            "IssueMCExtension",
            "IssueMatrixReport",
            "IssueMatrixReportAxisField",
            "IssueMatrixReportAxisInputCustomField",
            "IssueMatrixReportFieldValue",
            "IssueMatrixReportRequest",
            "IssueMentionedDetails",
            "IssueMenuActionContext",
            "IssueMenuActionContextIn",
            "IssueMenuItemUiExtensionApi",
            "IssueMenuItemUiExtensionIn",
            "IssueOnBoardAnchor",
            "IssueParents",
            "IssueSearchField",
            "IssueSprints",
            "IssueStatusChangedDetails",
            "IssueStatusFilter",
            "IssueStatusFilterBuilder",
            "IssueStatusFilterValue",
            "IssueStatusHitDetails",
            "IssueStatusSearchField",
            "IssueStatusesDetails",
            "IssueSubItemsList",
            "IssueTagsChangedDetails",
            "IssueTimeTrackingItems",
            "IssueTitleChangedDetails",
            "IssueTopics",
            "IssueTracker",
            "IssueUnfurlContext",
            "IssueView",
            "IssueWebhookCustomFieldUpdate",
            "IssueWebhookEvent",
            "LazyIssueRef",
            "IssuesImportHistoryItem",
            "M2ChannelIssueInfo",
            "MessageIssueRecord",
            "MoveIssueDraft",
            "PausedTimer2NotificationEvent",
            "PausedTimerNotificationEvent",
            "PlanItem",
            "PlanItemChildren",
            "PlanItemTopics",
            "PlanModification",
            "PlanningModification",
            "PlanningTag",
            "PrincipalIssueMatrixReportFieldValue",
            "ProjectBoardRecord",
            "ProjectCreateIssueDefaults",
            "ProjectIssueTracker",
            "ProjectIssueTrackerItem",
            "ProvideExternalIssueData",
            "SpaceProjectsForEitProject",
            "SprintLaunch",
            "Immediate",
            "Manual",
            "Scheduled",
            "SprintLaunchRecord",
            "SprintRecord",
            "StatusIssueMatrixReportAxisField",
            "StatusIssueMatrixReportFieldValue",
            "SwimlaneRecord",
            "TabIndentedLinesBodyIn",
            "TagIssueMatrixReportAxisField",
            "TagIssueMatrixReportFieldValue",
            "TimeTrackingItem",
            "TimeTrackingItemAmendInput",
            "TimeTrackingSettings",
            "TimeTrackingSubject",
            "TimeTrackingSubjectIdentifier",
            "TimeTrackingTimer",
            "TrackerIssueFieldOrder",
            "TrackerIssueFieldVisibility",
            "UnfurlDetailsChecklist",
            "UnfurlDetailsExternalIssue",
            "UnfurlDetailsExternalIssueId",
            "UnfurlDetailsIssue",
            "UnfurlDetailsIssueId",
            "UnfurlDetailsIssueImportTransaction",
            "UnfurlDetailsIssueStatus",
            "UnfurlDetailsIssueTag",
            "UnfurlDetailsNewIssueAction",
            "UnfurlDetailsSnapshotDiff",
            "UnfurlDetailsSprint",
            "IssuesDashboardWidgetSettingsApi",
            "IssuesDashboardWidgetSettingsIn",
            "UpdatedIssueViewIn"
        )
        // A fresh handler instance is built on each call, as in the first group. If this call
        // throws, the serializer batch below does not run, and nothing here undoes the first
        // group's registrations.
        registry.registerAll(names, ApiClassesDeserializerRegisterJvmSpecific12Closure())
        // Last of the four batch calls made by registerDeserializers. Once it returns, all 194
        // names have been passed to both registerAll and registerSerializerAll.
        registry.registerSerializerAll(names, ApiClassesDeserializerRegisterJvmSpecific12Closure2)
    }
}
