/*
 * Writes a value into a JSON builder by picking a per-type routine from a type-name string,
 * despite the object's "Deserializer" name. One stateless singleton implements a four-argument
 * function type, so a caller can hold it wherever such a function is expected and invoke it with
 * the value, the builder, the name and a registry. Each call matches the name against a fixed set
 * of string cases, casts the untyped value to the matching class, and hands value, builder and
 * registry to that class's jsonify_ routine. A name with no case fails at once rather than writing
 * nothing.
 */
package circlet.client.api.impl

import circlet.client.api.ProfileSetting
import circlet.client.api.ProfileSettingDefault
import circlet.client.api.ProfileTopicsRecord
import circlet.client.api.ProfileWithRights
import circlet.client.api.ProjectAdminRoleApi
import circlet.client.api.ProjectAdministratorRoleIn
import circlet.client.api.ProjectBookContainerInfoIn
import circlet.client.api.ProjectCollaboratorsRecord
import circlet.client.api.ProjectCustomRoleApi
import circlet.client.api.ProjectCustomRoleIn
import circlet.client.api.ProjectDocumentsContainerInfoIn
import circlet.client.api.ProjectExternalRoleApi
import circlet.client.api.ProjectExternalRoleIn
import circlet.client.api.ProjectFeaturePinnedItem
import circlet.client.api.ProjectFeaturePinsIn
import circlet.client.api.ProjectFeatureState
import circlet.client.api.ProjectFeatureUsage
import circlet.client.api.ProjectFeaturesRecord
import circlet.client.api.ProjectFeaturesUsageRecord
import circlet.client.api.ProjectFilter
import circlet.client.api.ProjectGoToContext
import circlet.client.api.ProjectGuestRecord
import circlet.client.api.ProjectHitDetails
import circlet.client.api.ProjectMemberRoleApi
import circlet.client.api.ProjectMemberRoleIn
import circlet.client.api.ProjectMembersRecord
import circlet.client.api.ProjectParameterBundlesRecord
import circlet.client.api.ProjectPermissionContext
import circlet.client.api.ProjectPermissionContextIdentifier
import circlet.client.api.ProjectPermissionTarget
import circlet.client.api.ProjectPinsRecord
import circlet.client.api.ProjectReposRecord
import circlet.client.api.ProjectSidebarItem
import circlet.client.api.ProjectTagsRecord
import circlet.client.api.ProjectTeamMemberRecord
import circlet.client.api.ProjectTeamRecord
import circlet.client.api.ProjectTeamRole
import circlet.client.api.PublicChannelsFilter
import circlet.client.api.PublicHoliday
import circlet.client.api.PublicHolidayCalendarRecord
import circlet.client.api.PublicHolidayRecord
import circlet.client.api.PublicHolidayShort
import circlet.client.api.PublishMessage
import circlet.client.api.QRCode
import circlet.client.api.ReactionItemIdentifier
import circlet.client.api.RecentLocation
import circlet.client.api.RemoveUserSubscriptionUpdate
import circlet.client.api.ReplyMessageAttachment
import circlet.client.api.RepositoryCommitRecord
import circlet.client.api.RtTextDocumentContent
import circlet.client.api.SBoolean
import circlet.client.api.SInt
import circlet.client.api.SLong
import circlet.client.api.SM2NotificationType
import circlet.client.api.SNotificationFilter
import circlet.client.api.SavedMessagesLabelInfo
import circlet.client.api.SearchAreaModel
import circlet.client.api.SecretParameterRecord
import circlet.client.api.SetUsersSubscriptionUpdate
import circlet.client.api.SideBySideDiff
import circlet.client.api.SkinToneSettingDTO
import circlet.client.api.SpaceNewsFeed
import circlet.client.api.SpaceNewsFeedChannel
import circlet.client.api.SpacePortMapping
import circlet.client.api.StarRecord
import circlet.client.api.SubscribeToAllSubscriptionUpdate
import circlet.client.api.Subscription
import circlet.client.api.SubscriptionDTO
import circlet.client.api.SubscriptionDefinition
import circlet.client.api.SubscriptionRequestedAuthorizations
import circlet.client.api.TD_Language
import circlet.client.api.TD_Location
import circlet.client.api.TD_LocationEquipmentType
import circlet.client.api.TD_LocationEquipmentTypeRecord
import circlet.client.api.TD_LocationMap
import circlet.client.api.TD_LocationMapPoint
import circlet.client.api.TD_LocationStats
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Membership
import circlet.client.api.TD_Role
import circlet.client.api.TD_Team
import circlet.client.api.TD_TeamMemberAvailabilityStats
import circlet.client.api.TD_TeamStats
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.TeamAddedItemDetails
import circlet.client.api.TeamHitDetails
import circlet.client.api.TeamMembershipIdentifier
import circlet.client.api.TeamMembershipsRecord
import circlet.client.api.TeamPermissionContext
import circlet.client.api.TeamPermissionContextIdentifier
import circlet.client.api.TeamPermissionTarget
import circlet.client.api.TeamRights
import circlet.client.api.TeamWithRights
import circlet.client.api.TextDocument
import circlet.client.api.TextDocumentBodyConvertTypeIn
import circlet.client.api.TextDocumentBodyCreateIn
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

/**
 * Being an object whose only member is invoke, it keeps no fields, so every caller shares the same
 * instance and results depend only on the arguments. The parameter list must stay in step with the
 * function type it implements: reordering or retyping a parameter changes the type and breaks any
 * code that stores or passes this object as that function.
 */
internal object ApiClassesDeserializerRegisterJvmSpecific310Closure2 : (Any, JsonBuilderContext, String, ExtendableSerializationRegistry) -> Unit {
    /**
     * The name chooses the branch and the runtime class of target plays no part in that choice, so
     * the caller must pass a name that matches the value. A matching name with the wrong value
     * fails in the cast: "Member" with a ProjectTeamRole.Admin throws ClassCastException before
     * any JSON is written. The builder and registry are handed on unchanged to whichever jsonify_
     * routine is picked.
     */
    public override fun invoke(target: Any, __builder: JsonBuilderContext, name: String, __registry: ExtendableSerializationRegistry) {
        // Cases match simple class names, so nested classes appear unqualified: "Member",
        // "Collaborator" and "Admin" cast to ProjectTeamRole.Member, .Collaborator and .Admin, and
        // "ProjectTeamRole" has its own separate case. "Reply" and "ReplyWithSnapshot" cast to
        // classes nested in ReplyMessageAttachment. Because when takes the first matching branch,
        // a second case with an existing string would never run, so a new type needs a name not
        // already listed. For example, "SInt" with an SInt value calls jsonify_SInt. "Foo" reaches
        // else and throws IllegalArgumentException with the message "type Foo is not registered".
        // Every branch yields Unit and throw has type Nothing, so the when can be returned as the
        // function's result.
        return when (name) {
            "ProjectFeaturePinsIn" -> jsonify_ProjectFeaturePinsIn(target as ProjectFeaturePinsIn, __builder,
                    __registry)
            "ProjectReposRecord" -> jsonify_ProjectReposRecord(target as ProjectReposRecord, __builder, __registry)
            "TD_LocationMapPoint" -> jsonify_TD_LocationMapPoint(target as TD_LocationMapPoint, __builder,
                    __registry)
            "Member" -> jsonify_Member(target as ProjectTeamRole.Member, __builder, __registry)
            "SetUsersSubscriptionUpdate" -> jsonify_SetUsersSubscriptionUpdate(target as SetUsersSubscriptionUpdate,
                    __builder, __registry)
            "Collaborator" -> jsonify_Collaborator(target as ProjectTeamRole.Collaborator, __builder, __registry)
            "QRCode" -> jsonify_QRCode(target as QRCode, __builder, __registry)
            "SNotificationFilter" -> jsonify_SNotificationFilter(target as SNotificationFilter, __builder, __registry)
            "ProjectPermissionContext" -> jsonify_ProjectPermissionContext(target as ProjectPermissionContext,
                    __builder, __registry)
            "SkinToneSettingDTO" -> jsonify_SkinToneSettingDTO(target as SkinToneSettingDTO, __builder, __registry)
            "RemoveUserSubscriptionUpdate" -> jsonify_RemoveUserSubscriptionUpdate(target as RemoveUserSubscriptionUpdate,
                    __builder, __registry)
            "PublicHolidayRecord" -> jsonify_PublicHolidayRecord(target as PublicHolidayRecord, __builder, __registry)
            "ProjectBookContainerInfoIn" -> jsonify_ProjectBookContainerInfoIn(target as ProjectBookContainerInfoIn,
                    __builder, __registry)
            "ProjectFeaturesRecord" -> jsonify_ProjectFeaturesRecord(target as ProjectFeaturesRecord, __builder,
                    __registry)
            "ProjectFeaturesUsageRecord" -> jsonify_ProjectFeaturesUsageRecord(target as ProjectFeaturesUsageRecord,
                    __builder, __registry)
            "TD_Membership" -> jsonify_TD_Membership(target as TD_Membership, __builder, __registry)
            "ProjectGoToContext" -> jsonify_ProjectGoToContext(target as ProjectGoToContext, __builder, __registry)
            "ProjectTeamMemberRecord" -> jsonify_ProjectTeamMemberRecord(target as ProjectTeamMemberRecord, __builder,
                    __registry)
            "PublicHoliday" -> jsonify_PublicHoliday(target as PublicHoliday, __builder, __registry)
            "SM2NotificationType" -> jsonify_SM2NotificationType(target as SM2NotificationType, __builder, __registry)
            "SubscriptionRequestedAuthorizations" -> jsonify_SubscriptionRequestedAuthorizations(target as SubscriptionRequestedAuthorizations,
                    __builder, __registry)
            "RtTextDocumentContent" -> jsonify_RtTextDocumentContent(target as RtTextDocumentContent, __builder,
                    __registry)
            "RecentLocation" -> jsonify_RecentLocation(target as RecentLocation, __builder, __registry)
            "ProjectTeamRecord" -> jsonify_ProjectTeamRecord(target as ProjectTeamRecord, __builder, __registry)
            "PublicHolidayCalendarRecord" -> jsonify_PublicHolidayCalendarRecord(target as PublicHolidayCalendarRecord,
                    __builder, __registry)
            "ProjectFilter" -> jsonify_ProjectFilter(target as ProjectFilter, __builder, __registry)
            "ProjectPinsRecord" -> jsonify_ProjectPinsRecord(target as ProjectPinsRecord, __builder, __registry)
            "TD_Role" -> jsonify_TD_Role(target as TD_Role, __builder, __registry)
            "TD_Team" -> jsonify_TD_Team(target as TD_Team, __builder, __registry)
            "TD_LocationEquipmentTypeRecord" -> jsonify_TD_LocationEquipmentTypeRecord(target as TD_LocationEquipmentTypeRecord,
                    __builder, __registry)
            "ProjectGuestRecord" -> jsonify_ProjectGuestRecord(target as ProjectGuestRecord, __builder, __registry)
            "TD_LocationMap" -> jsonify_TD_LocationMap(target as TD_LocationMap, __builder, __registry)
            "ProjectMemberRoleApi" -> jsonify_ProjectMemberRoleApi(target as ProjectMemberRoleApi, __builder,
                    __registry)
            "ReplyWithSnapshot" -> jsonify_ReplyWithSnapshot(target as ReplyMessageAttachment.ReplyWithSnapshot,
                    __builder, __registry)
            "TeamHitDetails" -> jsonify_TeamHitDetails(target as TeamHitDetails, __builder, __registry)
            "StarRecord" -> jsonify_StarRecord(target as StarRecord, __builder, __registry)
            "SubscriptionDefinition" -> jsonify_SubscriptionDefinition(target as SubscriptionDefinition, __builder,
                    __registry)
            "ProjectParameterBundlesRecord" -> jsonify_ProjectParameterBundlesRecord(target as ProjectParameterBundlesRecord,
                    __builder, __registry)
            "ProjectCollaboratorsRecord" -> jsonify_ProjectCollaboratorsRecord(target as ProjectCollaboratorsRecord,
                    __builder, __registry)
            "SideBySideDiff" -> jsonify_SideBySideDiff(target as SideBySideDiff, __builder, __registry)
            "ReactionItemIdentifier" -> jsonify_ReactionItemIdentifier(target as ReactionItemIdentifier, __builder,
                    __registry)
            "PublishMessage" -> jsonify_PublishMessage(target as PublishMessage, __builder, __registry)
            "ProjectMemberRoleIn" -> jsonify_ProjectMemberRoleIn(target as ProjectMemberRoleIn, __builder, __registry)
            "TeamPermissionTarget" -> jsonify_TeamPermissionTarget(target as TeamPermissionTarget, __builder,
                    __registry)
            "SInt" -> jsonify_SInt(target as SInt, __builder, __registry)
            "ProfileSettingDefault" -> jsonify_ProfileSettingDefault(target as ProfileSettingDefault, __builder,
                    __registry)
            "TargetStatusForLinkedIssue" -> jsonify_TargetStatusForLinkedIssue(target as TargetStatusForLinkedIssue,
                    __builder, __registry)
            "Admin" -> jsonify_Admin(target as ProjectTeamRole.Admin, __builder, __registry)
            "Reply" -> jsonify_Reply(target as ReplyMessageAttachment.Reply, __builder, __registry)
            "SLong" -> jsonify_SLong(target as SLong, __builder, __registry)
            "ProjectHitDetails" -> jsonify_ProjectHitDetails(target as ProjectHitDetails, __builder, __registry)
            "ProfileSetting" -> jsonify_ProfileSetting(target as ProfileSetting, __builder, __registry)
            "ProjectExternalRoleIn" -> jsonify_ProjectExternalRoleIn(target as ProjectExternalRoleIn, __builder,
                    __registry)
            "SBoolean" -> jsonify_SBoolean(target as SBoolean, __builder, __registry)
            "TeamRights" -> jsonify_TeamRights(target as TeamRights, __builder, __registry)
            "Subscription" -> jsonify_Subscription(target as Subscription, __builder, __registry)
            "TextDocumentBodyConvertTypeIn" -> jsonify_TextDocumentBodyConvertTypeIn(target as TextDocumentBodyConvertTypeIn,
                    __builder, __registry)
            "ProjectTagsRecord" -> jsonify_ProjectTagsRecord(target as ProjectTagsRecord, __builder, __registry)
            "TD_TeamStats" -> jsonify_TD_TeamStats(target as TD_TeamStats, __builder, __registry)
            "ProjectFeaturePinnedItem" -> jsonify_ProjectFeaturePinnedItem(target as ProjectFeaturePinnedItem,
                    __builder, __registry)
            "ProjectCustomRoleIn" -> jsonify_ProjectCustomRoleIn(target as ProjectCustomRoleIn, __builder, __registry)
            "ProfileTopicsRecord" -> jsonify_ProfileTopicsRecord(target as ProfileTopicsRecord, __builder, __registry)
            "TextDocument" -> jsonify_TextDocument(target as TextDocument, __builder, __registry)
            "ProjectPermissionTarget" -> jsonify_ProjectPermissionTarget(target as ProjectPermissionTarget, __builder,
                    __registry)
            "TD_Location" -> jsonify_TD_Location(target as TD_Location, __builder, __registry)
            "TD_LocationEquipmentType" -> jsonify_TD_LocationEquipmentType(target as TD_LocationEquipmentType,
                    __builder, __registry)
            "ProjectTeamRole" -> jsonify_ProjectTeamRole(target as ProjectTeamRole, __builder, __registry)
            "SpaceNewsFeedChannel" -> jsonify_SpaceNewsFeedChannel(target as SpaceNewsFeedChannel, __builder,
                    __registry)
            "ProjectAdministratorRoleIn" -> jsonify_ProjectAdministratorRoleIn(target as ProjectAdministratorRoleIn,
                    __builder, __registry)
            "SearchAreaModel" -> jsonify_SearchAreaModel(target as SearchAreaModel, __builder, __registry)
            "TeamAddedItemDetails" -> jsonify_TeamAddedItemDetails(target as TeamAddedItemDetails, __builder,
                    __registry)
            "RepositoryCommitRecord" -> jsonify_RepositoryCommitRecord(target as RepositoryCommitRecord, __builder,
                    __registry)
            "ProjectPermissionContextIdentifier" -> jsonify_ProjectPermissionContextIdentifier(target as ProjectPermissionContextIdentifier,
                    __builder, __registry)
            "ProjectAdminRoleApi" -> jsonify_ProjectAdminRoleApi(target as ProjectAdminRoleApi, __builder, __registry)
            "SubscribeToAllSubscriptionUpdate" -> jsonify_SubscribeToAllSubscriptionUpdate(target as SubscribeToAllSubscriptionUpdate,
                    __builder, __registry)
            "TeamMembershipsRecord" -> jsonify_TeamMembershipsRecord(target as TeamMembershipsRecord, __builder,
                    __registry)
            "PublicChannelsFilter" -> jsonify_PublicChannelsFilter(target as PublicChannelsFilter, __builder,
                    __registry)
            "ProjectFeatureState" -> jsonify_ProjectFeatureState(target as ProjectFeatureState, __builder, __registry)
            "ProjectFeatureUsage" -> jsonify_ProjectFeatureUsage(target as ProjectFeatureUsage, __builder, __registry)
            "ProjectExternalRoleApi" -> jsonify_ProjectExternalRoleApi(target as ProjectExternalRoleApi, __builder,
                    __registry)
            "ProfileWithRights" -> jsonify_ProfileWithRights(target as ProfileWithRights, __builder, __registry)
            "TD_Language" -> jsonify_TD_Language(target as TD_Language, __builder, __registry)
            "TD_TeamMemberAvailabilityStats" -> jsonify_TD_TeamMemberAvailabilityStats(target as TD_TeamMemberAvailabilityStats,
                    __builder, __registry)
            "SpaceNewsFeed" -> jsonify_SpaceNewsFeed(target as SpaceNewsFeed, __builder, __registry)
            "TeamPermissionContextIdentifier" -> jsonify_TeamPermissionContextIdentifier(target as TeamPermissionContextIdentifier,
                    __builder, __registry)
            "TextDocumentBodyCreateIn" -> jsonify_TextDocumentBodyCreateIn(target as TextDocumentBodyCreateIn,
                    __builder, __registry)
            "TeamPermissionContext" -> jsonify_TeamPermissionContext(target as TeamPermissionContext, __builder,
                    __registry)
            "SpacePortMapping" -> jsonify_SpacePortMapping(target as SpacePortMapping, __builder, __registry)
            "SecretParameterRecord" -> jsonify_SecretParameterRecord(target as SecretParameterRecord, __builder,
                    __registry)
            "ProjectCustomRoleApi" -> jsonify_ProjectCustomRoleApi(target as ProjectCustomRoleApi, __builder,
                    __registry)
            "TeamMembershipIdentifier" -> jsonify_TeamMembershipIdentifier(target as TeamMembershipIdentifier, __builder,
                    __registry)
            "SubscriptionDTO" -> jsonify_SubscriptionDTO(target as SubscriptionDTO, __builder, __registry)
            "SavedMessagesLabelInfo" -> jsonify_SavedMessagesLabelInfo(target as SavedMessagesLabelInfo, __builder,
                    __registry)
            "TD_MemberProfile" -> jsonify_TD_MemberProfile(target as TD_MemberProfile, __builder, __registry)
            "ProjectMembersRecord" -> jsonify_ProjectMembersRecord(target as ProjectMembersRecord, __builder,
                    __registry)
            "TD_LocationStats" -> jsonify_TD_LocationStats(target as TD_LocationStats, __builder, __registry)
            "PublicHolidayShort" -> jsonify_PublicHolidayShort(target as PublicHolidayShort, __builder, __registry)
            "ProjectDocumentsContainerInfoIn" -> jsonify_ProjectDocumentsContainerInfoIn(target as ProjectDocumentsContainerInfoIn,
                    __builder, __registry)
            "TeamWithRights" -> jsonify_TeamWithRights(target as TeamWithRights, __builder, __registry)
            "ProjectSidebarItem" -> jsonify_ProjectSidebarItem(target as ProjectSidebarItem, __builder, __registry)
            else -> throw IllegalArgumentException("type ${name} is not registered")
        }
    }
}
