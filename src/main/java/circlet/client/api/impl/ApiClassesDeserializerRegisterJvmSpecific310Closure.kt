/*
 * Turns a JSON element into an API object by looking up a parser from the type name given with it.
 * The class implements the suspend function type (JsonElement, String, CallContext) -> Any?, so
 * callers can store it and call it like a lambda. Each call hands the element and the call context
 * unchanged to exactly one parse_ extension, chosen by the type name, and returns that parser's
 * result. A name with no branch raises IllegalArgumentException instead of returning a value. The
 * class has no fields, so it keeps no state between calls.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses a JSON element into the API type registered under the given type name.
internal class ApiClassesDeserializerRegisterJvmSpecific310Closure : suspend (JsonElement, String, CallContext) -> Any? {
    /**
     * The method is suspend because it overrides the invoke of a suspend function type, and it can
     * therefore call the parse_ extensions from a coroutine. The result is typed Any?, so the
     * caller must cast it to the type it expects. That type follows only from typeName and not
     * from the JSON content, so a wrong name yields either a different parser's result or the
     * exception below. For example, typeName "TD_Team" with a given context returns whatever
     * json.parse_TD_Team(context) produces, with the same context passed through.
     */
    override suspend fun invoke(json: JsonElement, typeName: String, context: CallContext): Any? {
        // The when on a String compares with equals, so a name must match exactly, including case.
        // For example, "SInt" reaches parse_SInt, while "sint" or "SInt " falls to else. There is
        // no prefix matching either: "Members" does not reach the "Member" branch. Kotlin tries
        // the branches top to bottom and takes the first equal one. To support a new type, add a
        // branch with its exact name and its parse_ extension above else. Otherwise that name
        // keeps throwing with a message that includes the name received.
        return when(typeName) {
            "ProjectFeaturePinsIn" -> json.parse_ProjectFeaturePinsIn(context)
            "ProjectReposRecord" -> json.parse_ProjectReposRecord(context)
            "TD_LocationMapPoint" -> json.parse_TD_LocationMapPoint(context)
            "Member" -> json.parse_Member(context)
            "SetUsersSubscriptionUpdate" -> json.parse_SetUsersSubscriptionUpdate(context)
            "Collaborator" -> json.parse_Collaborator(context)
            "QRCode" -> json.parse_QRCode(context)
            "SNotificationFilter" -> json.parse_SNotificationFilter(context)
            "ProjectPermissionContext" -> json.parse_ProjectPermissionContext(context)
            "SkinToneSettingDTO" -> json.parse_SkinToneSettingDTO(context)
            "RemoveUserSubscriptionUpdate" -> json.parse_RemoveUserSubscriptionUpdate(context)
            "PublicHolidayRecord" -> json.parse_PublicHolidayRecord(context)
            "ProjectBookContainerInfoIn" -> json.parse_ProjectBookContainerInfoIn(context)
            "ProjectFeaturesRecord" -> json.parse_ProjectFeaturesRecord(context)
            "ProjectFeaturesUsageRecord" -> json.parse_ProjectFeaturesUsageRecord(context)
            "TD_Membership" -> json.parse_TD_Membership(context)
            "ProjectGoToContext" -> json.parse_ProjectGoToContext(context)
            "ProjectTeamMemberRecord" -> json.parse_ProjectTeamMemberRecord(context)
            "PublicHoliday" -> json.parse_PublicHoliday(context)
            "SM2NotificationType" -> json.parse_SM2NotificationType(context)
            "SubscriptionRequestedAuthorizations" -> json.parse_SubscriptionRequestedAuthorizations(context)
            "RtTextDocumentContent" -> json.parse_RtTextDocumentContent(context)
            "RecentLocation" -> json.parse_RecentLocation(context)
            "ProjectTeamRecord" -> json.parse_ProjectTeamRecord(context)
            "PublicHolidayCalendarRecord" -> json.parse_PublicHolidayCalendarRecord(context)
            "ProjectFilter" -> json.parse_ProjectFilter(context)
            "ProjectPinsRecord" -> json.parse_ProjectPinsRecord(context)
            "TD_Role" -> json.parse_TD_Role(context)
            "TD_Team" -> json.parse_TD_Team(context)
            "TD_LocationEquipmentTypeRecord" -> json.parse_TD_LocationEquipmentTypeRecord(context)
            "ProjectGuestRecord" -> json.parse_ProjectGuestRecord(context)
            "TD_LocationMap" -> json.parse_TD_LocationMap(context)
            "ProjectMemberRoleApi" -> json.parse_ProjectMemberRoleApi(context)
            "ReplyWithSnapshot" -> json.parse_ReplyWithSnapshot(context)
            "TeamHitDetails" -> json.parse_TeamHitDetails(context)
            "StarRecord" -> json.parse_StarRecord(context)
            "SubscriptionDefinition" -> json.parse_SubscriptionDefinition(context)
            "ProjectParameterBundlesRecord" -> json.parse_ProjectParameterBundlesRecord(context)
            "ProjectCollaboratorsRecord" -> json.parse_ProjectCollaboratorsRecord(context)
            "SideBySideDiff" -> json.parse_SideBySideDiff(context)
            "ReactionItemIdentifier" -> json.parse_ReactionItemIdentifier(context)
            "PublishMessage" -> json.parse_PublishMessage(context)
            "ProjectMemberRoleIn" -> json.parse_ProjectMemberRoleIn(context)
            "TeamPermissionTarget" -> json.parse_TeamPermissionTarget(context)
            "SInt" -> json.parse_SInt(context)
            "ProfileSettingDefault" -> json.parse_ProfileSettingDefault(context)
            "TargetStatusForLinkedIssue" -> json.parse_TargetStatusForLinkedIssue(context)
            "Admin" -> json.parse_Admin(context)
            "Reply" -> json.parse_Reply(context)
            "SLong" -> json.parse_SLong(context)
            "ProjectHitDetails" -> json.parse_ProjectHitDetails(context)
            "ProfileSetting" -> json.parse_ProfileSetting(context)
            "ProjectExternalRoleIn" -> json.parse_ProjectExternalRoleIn(context)
            "SBoolean" -> json.parse_SBoolean(context)
            "TeamRights" -> json.parse_TeamRights(context)
            "Subscription" -> json.parse_Subscription(context)
            "TextDocumentBodyConvertTypeIn" -> json.parse_TextDocumentBodyConvertTypeIn(context)
            "ProjectTagsRecord" -> json.parse_ProjectTagsRecord(context)
            "TD_TeamStats" -> json.parse_TD_TeamStats(context)
            "ProjectFeaturePinnedItem" -> json.parse_ProjectFeaturePinnedItem(context)
            "ProjectCustomRoleIn" -> json.parse_ProjectCustomRoleIn(context)
            "ProfileTopicsRecord" -> json.parse_ProfileTopicsRecord(context)
            "TextDocument" -> json.parse_TextDocument(context)
            "ProjectPermissionTarget" -> json.parse_ProjectPermissionTarget(context)
            "TD_Location" -> json.parse_TD_Location(context)
            "TD_LocationEquipmentType" -> json.parse_TD_LocationEquipmentType(context)
            "ProjectTeamRole" -> json.parse_ProjectTeamRole(context)
            "SpaceNewsFeedChannel" -> json.parse_SpaceNewsFeedChannel(context)
            "ProjectAdministratorRoleIn" -> json.parse_ProjectAdministratorRoleIn(context)
            "SearchAreaModel" -> json.parse_SearchAreaModel(context)
            "TeamAddedItemDetails" -> json.parse_TeamAddedItemDetails(context)
            "RepositoryCommitRecord" -> json.parse_RepositoryCommitRecord(context)
            "ProjectPermissionContextIdentifier" -> json.parse_ProjectPermissionContextIdentifier(context)
            "ProjectAdminRoleApi" -> json.parse_ProjectAdminRoleApi(context)
            "SubscribeToAllSubscriptionUpdate" -> json.parse_SubscribeToAllSubscriptionUpdate(context)
            "TeamMembershipsRecord" -> json.parse_TeamMembershipsRecord(context)
            "PublicChannelsFilter" -> json.parse_PublicChannelsFilter(context)
            "ProjectFeatureState" -> json.parse_ProjectFeatureState(context)
            "ProjectFeatureUsage" -> json.parse_ProjectFeatureUsage(context)
            "ProjectExternalRoleApi" -> json.parse_ProjectExternalRoleApi(context)
            "ProfileWithRights" -> json.parse_ProfileWithRights(context)
            "TD_Language" -> json.parse_TD_Language(context)
            "TD_TeamMemberAvailabilityStats" -> json.parse_TD_TeamMemberAvailabilityStats(context)
            "SpaceNewsFeed" -> json.parse_SpaceNewsFeed(context)
            "TeamPermissionContextIdentifier" -> json.parse_TeamPermissionContextIdentifier(context)
            "TextDocumentBodyCreateIn" -> json.parse_TextDocumentBodyCreateIn(context)
            "TeamPermissionContext" -> json.parse_TeamPermissionContext(context)
            "SpacePortMapping" -> json.parse_SpacePortMapping(context)
            "SecretParameterRecord" -> json.parse_SecretParameterRecord(context)
            "ProjectCustomRoleApi" -> json.parse_ProjectCustomRoleApi(context)
            "TeamMembershipIdentifier" -> json.parse_TeamMembershipIdentifier(context)
            "SubscriptionDTO" -> json.parse_SubscriptionDTO(context)
            "SavedMessagesLabelInfo" -> json.parse_SavedMessagesLabelInfo(context)
            "TD_MemberProfile" -> json.parse_TD_MemberProfile(context)
            "ProjectMembersRecord" -> json.parse_ProjectMembersRecord(context)
            "TD_LocationStats" -> json.parse_TD_LocationStats(context)
            "PublicHolidayShort" -> json.parse_PublicHolidayShort(context)
            "ProjectDocumentsContainerInfoIn" -> json.parse_ProjectDocumentsContainerInfoIn(context)
            "TeamWithRights" -> json.parse_TeamWithRights(context)
            "ProjectSidebarItem" -> json.parse_ProjectSidebarItem(context)
            else -> throw IllegalArgumentException("type $typeName is not registered")
        }
    }
}
