/*
 * Turns a type name plus an untyped object into one call to the matching jsonify_ function for
 * that type. The singleton object implements a plain function type, so it can be passed wherever a
 * callback taking an object, a JsonBuilderContext, a type name and an
 * ExtendableSerializationRegistry is expected. It keeps no state of its own. Control goes from
 * invoke into a single string switch, which casts the object and hands it, with the same builder
 * and registry, to one function. Names it does not list are rejected with an exception rather than
 * ignored.
 */
package circlet.client.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// Writes the given object as JSON using the serializer registered under its type name.
internal object ApiClassesDeserializerRegisterJvmSpecific210Closure2 :
    (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * The caller must pass a name that agrees with the runtime type of target, because name alone
     * chooses the branch and target is then cast to that type. Kotlin's unchecked-looking `as`
     * throws ClassCastException when they disagree, for example name "PollRecord" with a
     * MeetingRecord instance. builder and registry are not read or changed here; both go straight
     * through to the chosen function. The return type is Unit, so any output can only come from
     * what that function does with builder or registry.
     */
    override fun invoke(
        target: Any,
        builder: JsonBuilderContext,
        name: String,
        registry: ExtendableSerializationRegistry
    ) {
        // Branch keys are compared with string equality, so matching is exact and case-sensitive.
        // Each key is the simple class name of its cast target, even for nested types: the
        // MobilePushEvent.Cancelled branch is keyed "Cancelled", and a qualified
        // "MobilePushEvent.Cancelled" falls through to else. The outer "MobilePushEvent" has its
        // own branch. For example, name "IssueStatus" casts target to IssueStatus and calls
        // jsonify_IssueStatus(target, builder, registry). Name "issueStatus" reaches else and
        // throws IllegalArgumentException with the message "type issueStatus is not registered".
        // Supporting another type means adding a branch with its key, cast and function before
        // else.
        when (name) {
            "PR_ProjectComplete" -> jsonify_PR_ProjectComplete(
                target as circlet.client.api.PR_ProjectComplete,
                builder,
                registry
            )
            "MeetingRecord" -> jsonify_MeetingRecord(
                target as circlet.client.api.MeetingRecord,
                builder,
                registry
            )
            "M2MaintenanceActionContent" -> jsonify_M2MaintenanceActionContent(
                target as circlet.client.api.M2MaintenanceActionContent,
                builder,
                registry
            )
            "M2ChannelCreatedItemDetails" -> jsonify_M2ChannelCreatedItemDetails(
                target as circlet.client.api.M2ChannelCreatedItemDetails,
                builder,
                registry
            )
            "MarkAsUnreadResponse" -> jsonify_MarkAsUnreadResponse(
                target as circlet.client.api.MarkAsUnreadResponse,
                builder,
                registry
            )
            "Cancelled" -> jsonify_Cancelled(
                target as circlet.client.api.MobilePushEvent.Cancelled,
                builder,
                registry
            )
            "NavBarMenuItem" -> jsonify_NavBarMenuItem(
                target as circlet.client.api.NavBarMenuItem,
                builder,
                registry
            )
            "IssueBranch" -> jsonify_IssueBranch(
                target as circlet.client.api.IssueBranch,
                builder,
                registry
            )
            "M2ChannelContentArticle" -> jsonify_M2ChannelContentArticle(
                target as circlet.client.api.M2ChannelContentArticle,
                builder,
                registry
            )
            "MembershipMCExtension" -> jsonify_MembershipMCExtension(
                target as circlet.client.api.MembershipMCExtension,
                builder,
                registry
            )
            "MessageHitDetails" -> jsonify_MessageHitDetails(
                target as circlet.client.api.MessageHitDetails,
                builder,
                registry
            )
            "InlineDiff" -> jsonify_InlineDiff(
                target as circlet.client.api.InlineDiff,
                builder,
                registry
            )
            "M2ChannelRecord" -> jsonify_M2ChannelRecord(
                target as circlet.client.api.M2ChannelRecord,
                builder,
                registry
            )
            "ProfileProjectSidebarSettings" -> jsonify_ProfileProjectSidebarSettings(
                target as circlet.client.api.ProfileProjectSidebarSettings,
                builder,
                registry
            )
            "MobileAppSettings" -> jsonify_MobileAppSettings(
                target as circlet.client.api.MobileAppSettings,
                builder,
                registry
            )
            "ProfileHolidays" -> jsonify_ProfileHolidays(
                target as circlet.client.api.ProfileHolidays,
                builder,
                registry
            )
            "MembersAddedItemDetails" -> jsonify_MembersAddedItemDetails(
                target as circlet.client.api.MembersAddedItemDetails,
                builder,
                registry
            )
            "M2PollContent" -> jsonify_M2PollContent(
                target as circlet.client.api.M2PollContent,
                builder,
                registry
            )
            "ProfileExternalIdRecord" -> jsonify_ProfileExternalIdRecord(
                target as circlet.client.api.ProfileExternalIdRecord,
                builder,
                registry
            )
            "ProfileManagersRecord" -> jsonify_ProfileManagersRecord(
                target as circlet.client.api.ProfileManagersRecord,
                builder,
                registry
            )
            "M2TextItemContent" -> jsonify_M2TextItemContent(
                target as circlet.client.api.M2TextItemContent,
                builder,
                registry
            )
            "PackageRepositoryPermissionContext" -> jsonify_PackageRepositoryPermissionContext(
                target as circlet.client.api.PackageRepositoryPermissionContext,
                builder,
                registry
            )
            "PR_Project" -> jsonify_PR_Project(
                target as circlet.client.api.PR_Project,
                builder,
                registry
            )
            "IssueStatus" -> jsonify_IssueStatus(
                target as circlet.client.api.IssueStatus,
                builder,
                registry
            )
            "OrgSettings" -> jsonify_OrgSettings(
                target as circlet.client.api.OrgSettings,
                builder,
                registry
            )
            "ProfileSearchDetails" -> jsonify_ProfileSearchDetails(
                target as circlet.client.api.ProfileSearchDetails,
                builder,
                registry
            )
            "IssueViewIn" -> jsonify_IssueViewIn(
                target as circlet.client.api.IssueViewIn,
                builder,
                registry
            )
            "ProfilePermissionContext" -> jsonify_ProfilePermissionContext(
                target as circlet.client.api.ProfilePermissionContext,
                builder,
                registry
            )
            "ProfileAbsencesRecord" -> jsonify_ProfileAbsencesRecord(
                target as circlet.client.api.ProfileAbsencesRecord,
                builder,
                registry
            )
            "ProfileHitDetails" -> jsonify_ProfileHitDetails(
                target as circlet.client.api.ProfileHitDetails,
                builder,
                registry
            )
            "ProfileNavBarProjects" -> jsonify_ProfileNavBarProjects(
                target as circlet.client.api.ProfileNavBarProjects,
                builder,
                registry
            )
            "ParticipantTeamOnProject" -> jsonify_ParticipantTeamOnProject(
                target as circlet.client.api.ParticipantTeamOnProject,
                builder,
                registry
            )
            "M2ChannelContactObsolete" -> jsonify_M2ChannelContactObsolete(
                target as circlet.client.api.M2ChannelContactObsolete,
                builder,
                registry
            )
            "M2TaskExecutionSucceedItemContent" -> jsonify_M2TaskExecutionSucceedItemContent(
                target as circlet.client.api.M2TaskExecutionSucceedItemContent,
                builder,
                registry
            )
            "M2ChannelRestoredItemDetails" -> jsonify_M2ChannelRestoredItemDetails(
                target as circlet.client.api.M2ChannelRestoredItemDetails,
                builder,
                registry
            )
            "NewMessage" -> jsonify_NewMessage(
                target as circlet.client.api.NewMessage,
                builder,
                registry
            )
            "PersonalDocumentContainerInfo" -> jsonify_PersonalDocumentContainerInfo(
                target as circlet.client.api.PersonalDocumentContainerInfo,
                builder,
                registry
            )
            "PackageRepositoryPermissionContextIdentifier" ->
                jsonify_PackageRepositoryPermissionContextIdentifier(
                    target as
                            circlet.client.api.PackageRepositoryPermissionContextIdentifier,
                    builder,
                    registry
                )
            "ProfileOrgRelationFilter" -> jsonify_ProfileOrgRelationFilter(
                target as circlet.client.api.ProfileOrgRelationFilter,
                builder,
                registry
            )
            "InaccessibleDocumentBody" -> jsonify_InaccessibleDocumentBody(
                target as circlet.client.api.InaccessibleDocumentBody,
                builder,
                registry
            )
            "PrivateFeed" -> jsonify_PrivateFeed(
                target as circlet.client.api.PrivateFeed,
                builder,
                registry
            )
            "PrivateChannelPermissionContext" ->
                jsonify_PrivateChannelPermissionContext(
                    target as
                            circlet.client.api.PrivateChannelPermissionContext,
                    builder,
                    registry
                )
            "ProfileFilter" -> jsonify_ProfileFilter(
                target as circlet.client.api.ProfileFilter,
                builder,
                registry
            )
            "PersonalProjectPinsRecord" -> jsonify_PersonalProjectPinsRecord(
                target as circlet.client.api.PersonalProjectPinsRecord,
                builder,
                registry
            )
            "M2AbsenceItemApproveDeletedContent" ->
                jsonify_M2AbsenceItemApproveDeletedContent(
                    target as
                            circlet.client.api.M2AbsenceItemApproveDeletedContent,
                    builder,
                    registry
                )
            "M2SharedChannelContent" -> jsonify_M2SharedChannelContent(
                target as circlet.client.api.M2SharedChannelContent,
                builder,
                registry
            )
            "ProfileContactsRecord" -> jsonify_ProfileContactsRecord(
                target as circlet.client.api.ProfileContactsRecord,
                builder,
                registry
            )
            "M2ChannelContentNamedPrivateChannel" ->
                jsonify_M2ChannelContentNamedPrivateChannel(
                    target as
                            circlet.client.api.M2ChannelContentNamedPrivateChannel,
                    builder,
                    registry
                )
            "MobilePushEvent" -> jsonify_MobilePushEvent(
                target as circlet.client.api.MobilePushEvent,
                builder,
                registry
            )
            "ProfileRights" -> jsonify_ProfileRights(
                target as circlet.client.api.ProfileRights,
                builder,
                registry
            )
            "PrincipalIn" -> jsonify_PrincipalIn(
                target as circlet.client.api.PrincipalIn,
                builder,
                registry
            )
            "ParticipantOnProject" -> jsonify_ParticipantOnProject(
                target as circlet.client.api.ParticipantOnProject,
                builder,
                registry
            )
            "M2ExternalStatusSucceedItemContent" ->
                jsonify_M2ExternalStatusSucceedItemContent(
                    target as
                            circlet.client.api.M2ExternalStatusSucceedItemContent,
                    builder,
                    registry
                )
            "M2ChannelContentApplication" -> jsonify_M2ChannelContentApplication(
                target as circlet.client.api.M2ChannelContentApplication,
                builder,
                registry
            )
            "M2ChannelArchivedItemDetails" -> jsonify_M2ChannelArchivedItemDetails(
                target as circlet.client.api.M2ChannelArchivedItemDetails,
                builder,
                registry
            )
            "M2ChannelContentMember" -> jsonify_M2ChannelContentMember(
                target as circlet.client.api.M2ChannelContentMember,
                builder,
                registry
            )
            "ProfilePermissionTarget" -> jsonify_ProfilePermissionTarget(
                target as circlet.client.api.ProfilePermissionTarget,
                builder,
                registry
            )
            "PersonalDocumentContainerInfoIn" ->
                jsonify_PersonalDocumentContainerInfoIn(
                    target as
                            circlet.client.api.PersonalDocumentContainerInfoIn,
                    builder,
                    registry
                )
            "ProfileOnboardingRecord" -> jsonify_ProfileOnboardingRecord(
                target as circlet.client.api.ProfileOnboardingRecord,
                builder,
                registry
            )
            "M2ChannelContentRecord" -> jsonify_M2ChannelContentRecord(
                target as circlet.client.api.M2ChannelContentRecord,
                builder,
                registry
            )
            "M2ChannelContentThread" -> jsonify_M2ChannelContentThread(
                target as circlet.client.api.M2ChannelContentThread,
                builder,
                registry
            )
            "MessageWithMention" -> jsonify_MessageWithMention(
                target as circlet.client.api.MessageWithMention,
                builder,
                registry
            )
            "KMetaMod" -> jsonify_KMetaMod(
                target as circlet.client.api.KMetaMod,
                builder,
                registry
            )
            "MdTextDocumentContent" -> jsonify_MdTextDocumentContent(
                target as circlet.client.api.MdTextDocumentContent,
                builder,
                registry
            )
            "P2PChannelFilter" -> jsonify_P2PChannelFilter(
                target as circlet.client.api.P2PChannelFilter,
                builder,
                registry
            )
            "IssueCodeChangesMCExtension" -> jsonify_IssueCodeChangesMCExtension(
                target as circlet.client.api.IssueCodeChangesMCExtension,
                builder,
                registry
            )
            "M2AbsenceItemApprovedContent" -> jsonify_M2AbsenceItemApprovedContent(
                target as circlet.client.api.M2AbsenceItemApprovedContent,
                builder,
                registry
            )
            "PrivateProjectPermissionContext" ->
                jsonify_PrivateProjectPermissionContext(
                    target as
                            circlet.client.api.PrivateProjectPermissionContext,
                    builder,
                    registry
                )
            "M2DraftEditorTeamAddedItemContent" ->
                jsonify_M2DraftEditorTeamAddedItemContent(
                    target as
                            circlet.client.api.M2DraftEditorTeamAddedItemContent,
                    builder,
                    registry
                )
            "PermissionContextIdentifier" ->
                jsonify_PermissionContextIdentifier(
                    target as
                            circlet.client.api.PermissionContextIdentifier,
                    builder,
                    registry
                )
            "NotificationDefaultsContext" -> jsonify_NotificationDefaultsContext(
                target as
                        circlet.client.api.NotificationDefaultsContext,
                builder,
                registry
            )
            "ProfileSearchHitDetails" -> jsonify_ProfileSearchHitDetails(
                target as circlet.client.api.ProfileSearchHitDetails,
                builder,
                registry
            )
            "NewItemActionData" -> jsonify_NewItemActionData(
                target as circlet.client.api.NewItemActionData,
                builder,
                registry
            )
            "M2AbsenceItemUpdatedContent" ->
                jsonify_M2AbsenceItemUpdatedContent(
                    target as
                            circlet.client.api.M2AbsenceItemUpdatedContent,
                    builder,
                    registry
                )
            "MessageInfo" -> jsonify_MessageInfo(
                target as circlet.client.api.MessageInfo,
                builder,
                registry
            )
            "ProfileLocationHistoryRecord" -> jsonify_ProfileLocationHistoryRecord(
                target as
                        circlet.client.api.ProfileLocationHistoryRecord,
                builder,
                registry
            )
            "PR_ProjectStats" -> jsonify_PR_ProjectStats(
                target as circlet.client.api.PR_ProjectStats,
                builder,
                registry
            )
            "OrganizationRecord" -> jsonify_OrganizationRecord(
                target as circlet.client.api.OrganizationRecord,
                builder,
                registry
            )
            "M2AbsenceItemContent" -> jsonify_M2AbsenceItemContent(
                target as circlet.client.api.M2AbsenceItemContent,
                builder,
                registry
            )
            "M2ChannelContactThread" -> jsonify_M2ChannelContactThread(
                target as circlet.client.api.M2ChannelContactThread,
                builder,
                registry
            )
            "M2TaskExecutionFailureItemContent" ->
                jsonify_M2TaskExecutionFailureItemContent(
                    target as
                            circlet.client.api.M2TaskExecutionFailureItemContent,
                    builder,
                    registry
                )
            "IntSettingDTO" -> jsonify_IntSettingDTO(
                target as circlet.client.api.IntSettingDTO,
                builder,
                registry
            )
            "ProfileDocumentsRootFolderRecord" ->
                jsonify_ProfileDocumentsRootFolderRecord(
                    target as
                            circlet.client.api.ProfileDocumentsRootFolderRecord,
                    builder,
                    registry
                )
            "PR_ProjectActivity" -> jsonify_PR_ProjectActivity(
                target as circlet.client.api.PR_ProjectActivity,
                builder,
                registry
            )
            "PollRecord" -> jsonify_PollRecord(
                target as circlet.client.api.PollRecord,
                builder,
                registry
            )
            "ProfilePermissionContextIdentifier" ->
                jsonify_ProfilePermissionContextIdentifier(
                    target as
                            circlet.client.api.ProfilePermissionContextIdentifier,
                    builder,
                    registry
                )
            "M2DraftEditorAddedItemContent" -> jsonify_M2DraftEditorAddedItemContent(
                target as circlet.client.api.M2DraftEditorAddedItemContent,
                builder,
                registry
            )
            "ProfileMembershipRecord" -> jsonify_ProfileMembershipRecord(
                target as circlet.client.api.ProfileMembershipRecord,
                builder,
                registry
            )
            "ProfileLocationsRecord" -> jsonify_ProfileLocationsRecord(
                target as circlet.client.api.ProfileLocationsRecord,
                builder,
                registry
            )
            "M2ExternalStatusFailureItemContent" ->
                jsonify_M2ExternalStatusFailureItemContent(
                    target as
                            circlet.client.api.M2ExternalStatusFailureItemContent,
                    builder,
                    registry
                )
            "ProfileMembershipHistoryRecord" -> jsonify_ProfileMembershipHistoryRecord(
                target as
                        circlet.client.api.ProfileMembershipHistoryRecord,
                builder,
                registry
            )
            "ProfileAccessRecord" -> jsonify_ProfileAccessRecord(
                target as circlet.client.api.ProfileAccessRecord,
                builder,
                registry
            )
            "OrganizationContactsRecord" -> jsonify_OrganizationContactsRecord(
                target as
                        circlet.client.api.OrganizationContactsRecord,
                builder,
                registry
            )
            "M2UserLeftChannel" -> jsonify_M2UserLeftChannel(
                target as circlet.client.api.M2UserLeftChannel,
                builder,
                registry
            )
            "PR_ProjectMemberAvailabilityStats" ->
                jsonify_PR_ProjectMemberAvailabilityStats(
                    target as
                            circlet.client.api.PR_ProjectMemberAvailabilityStats,
                    builder,
                    registry
                )
            "M2PrivateConversationChannelContent" ->
                jsonify_M2PrivateConversationChannelContent(
                    target as
                            circlet.client.api.M2PrivateConversationChannelContent,
                    builder,
                    registry
                )
            "LocationHitDetails" -> jsonify_LocationHitDetails(
                target as circlet.client.api.LocationHitDetails,
                builder,
                registry
            )
            "ProfileSensitiveDataRecord" -> jsonify_ProfileSensitiveDataRecord(
                target as circlet.client.api.ProfileSensitiveDataRecord,
                builder,
                registry
            )
            "M2AbsenceItemDeletedContent" -> jsonify_M2AbsenceItemDeletedContent(
                target as circlet.client.api.M2AbsenceItemDeletedContent,
                builder,
                registry
            )
            "PlainParameterRecord" -> jsonify_PlainParameterRecord(
                target as circlet.client.api.PlainParameterRecord,
                builder,
                registry
            )
            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
