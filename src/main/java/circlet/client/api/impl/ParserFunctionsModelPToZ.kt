/*
 * Converts API model values to JSON through jsonify_ functions and reads them back through suspend
 * parse_ functions. @JvmName together with @JvmMultifileClass places all of them in the JVM facade
 * class ParserFunctionsKt. A jsonify_ function fills a JsonBuilderContext one field at a time, or
 * fills a JsonValueBuilderContext with a single value or array. The matching parse_ function reads
 * the same keys back into a constructor. Abstract types go through the
 * ExtendableSerializationRegistry on both sides, so every writer takes a registry and every reader
 * a CallContext. Sealed types with a fixed set of variants are switched on a "className" key in
 * place.
 */
@file:JvmName("ParserFunctionsKt")
@file:JvmMultifileClass

package circlet.client.api.impl

import circlet.client.api.COrgMode
import circlet.client.api.DraftDocumentType
import circlet.client.api.EmailProtocolEncryption
import circlet.client.api.P2PChannelFilter
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.PR_RepositoryInfo
import circlet.client.api.ParticipantOnProject
import circlet.client.api.ParticipantTeamOnProject
import circlet.client.api.PayloadType
import circlet.client.api.PermissionContextApi
import circlet.client.api.PermissionContextIdentifier
import circlet.client.api.PermissionsRecipient
import circlet.client.api.PermissionsRecipientIdentifier
import circlet.client.api.PersonalDocumentContainerInfo
import circlet.client.api.PlainParameterRecord
import circlet.client.api.PrincipalIn
import circlet.client.api.PrivateFeedColor
import circlet.client.api.ProfileAbsencesRecord
import circlet.client.api.ProfileHitDetails
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.ProfileMembershipRecord
import circlet.client.api.ProfileNavBarProjects
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.ProfileOrgRelationFilter
import circlet.client.api.ProfileRights
import circlet.client.api.ProfileSearchDetails
import circlet.client.api.ProfileSearchHitDetails
import circlet.client.api.ProfileSensitiveDataRecord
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
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.client.api.ProjectMemberRoleApi
import circlet.client.api.ProjectMemberRoleIn
import circlet.client.api.ProjectMembersRecord
import circlet.client.api.ProjectParameterScope
import circlet.client.api.ProjectPermissionContext
import circlet.client.api.ProjectPermissionContextIdentifier
import circlet.client.api.ProjectReposRecord
import circlet.client.api.ProjectRoleApi
import circlet.client.api.ProjectRoleIn
import circlet.client.api.ProjectSidebarItem
import circlet.client.api.ProjectTagsRecord
import circlet.client.api.ProjectTeamMemberRecord
import circlet.client.api.ProjectTeamRecord
import circlet.client.api.ProjectTeamRole
import circlet.client.api.PublicChannelsFilter
import circlet.client.api.PublicHolidayCalendarRecord
import circlet.client.api.PublicHolidayRecord
import circlet.client.api.PublicationDetails
import circlet.client.api.PublicationDetailsIn
import circlet.client.api.PublishMessage
import circlet.client.api.PurchasedBillingPlan
import circlet.client.api.QRCode
import circlet.client.api.RemoteDaysEvent
import circlet.client.api.RemoveUserSubscriptionUpdate
import circlet.client.api.RepositoryBundleUrl
import circlet.client.api.RepositoryCommitRecord
import circlet.client.api.RepositoryUrls
import circlet.client.api.ResolvedMentionLink
import circlet.client.api.RightDTO
import circlet.client.api.RightDescriptorDTO
import circlet.client.api.RoleDTO
import circlet.client.api.RoutingSettings
import circlet.client.api.SavedMessagesLabelInfo
import circlet.client.api.SearchAreaModel
import circlet.client.api.SecretParameterRecord
import circlet.client.api.SetUsersSubscriptionUpdate
import circlet.client.api.Setting
import circlet.client.api.SettingsValue
import circlet.client.api.SideBySideDiff
import circlet.client.api.SideBySideDiffFragment
import circlet.client.api.SkinToneSettingDTO
import circlet.client.api.SmtpConfiguration
import circlet.client.api.SmtpSettings
import circlet.client.api.SpaceNewsFeed
import circlet.client.api.SpaceNewsFeedChannel
import circlet.client.api.SpacePortMapping
import circlet.client.api.StatsScopeIdentifier
import circlet.client.api.SubscribeToAllSubscriptionUpdate
import circlet.client.api.SubscriptionDTO
import circlet.client.api.SubscriptionFilterIn
import circlet.client.api.TD_Language
import circlet.client.api.TD_Location
import circlet.client.api.TD_LocationEquipmentType
import circlet.client.api.TD_LocationEquipmentTypeRecord
import circlet.client.api.TD_LocationMap
import circlet.client.api.TD_LocationMapPoint
import circlet.client.api.TD_LocationStats
import circlet.client.api.TD_MemberLocation
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_MemberWithTeam
import circlet.client.api.TD_Membership
import circlet.client.api.TD_ProfileEmail
import circlet.client.api.TD_ProfileLanguage
import circlet.client.api.TD_ProfileName
import circlet.client.api.TD_Role
import circlet.client.api.TD_Stats
import circlet.client.api.TD_Team
import circlet.client.api.TD_TeamMemberAvailabilityStats
import circlet.client.api.TD_TeamStats
import circlet.client.api.TargetStatusForLinkedIssue
import circlet.client.api.TeamHitDetails
import circlet.client.api.TeamPermissionContext
import circlet.client.api.TeamPermissionContextIdentifier
import circlet.client.api.TeamRights
import circlet.client.api.TeamWithRights
import circlet.client.api.TextDocument
import circlet.client.api.TextDocumentBodyInfo
import circlet.client.api.TextDocumentBodyResetIn
import circlet.client.api.TextDocumentBodyUpdateIn
import circlet.client.api.TextDocumentContent
import circlet.client.api.TextDocumentHttpBody
import circlet.client.api.TextDocumentRecord
import circlet.client.api.Tier
import circlet.client.api.TierEntityUsage
import circlet.client.api.TierFeatureLimits
import circlet.client.api.TodayBillingReport
import circlet.client.api.TodoAnchor
import circlet.client.api.TodoContent
import circlet.client.api.TodoItemContent
import circlet.client.api.TodoItemContentKind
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
import circlet.client.api.UnfurlDateTimeFormat
import circlet.client.api.UnfurlDateTimeStyle
import circlet.client.api.UnfurlDetailsChat
import circlet.client.api.UnfurlDetailsChatLink
import circlet.client.api.UnfurlDetailsDateTime
import circlet.client.api.UnfurlDetailsDateTimeRange
import circlet.client.api.UnfurlDetailsDraft
import circlet.client.api.UnfurlDetailsFolder
import circlet.client.api.UnfurlDetailsImage
import circlet.client.api.UnfurlDetailsLocation
import circlet.client.api.UnfurlDetailsProfile
import circlet.client.api.UnfurlDetailsProject
import circlet.client.api.UnfurlDetailsRole
import circlet.client.api.UnfurlDetailsTeam
import circlet.client.api.UpdateDocumentAccessIn
import circlet.client.api.UpdateFolderAccessIn
import circlet.client.api.VideoAttachment
import circlet.client.api.WebNotificationEvent
import circlet.client.api.WebhookRecord
import circlet.client.api.XScopeApi
import circlet.client.api.tutorial.Tutorial
import circlet.common.permissions.ProjectFeature
import circlet.common.projects.pins.ProjectPinnedItemKind
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.aDate
import circlet.platform.api.aDateTime
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import platform.common.SkinTone
import runtime.batch.Batch
import runtime.batch.SyncBatch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asADatePresentation
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.doubleValue
import runtime.json.fieldNames
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

// Functions that convert JSON into and out of the API model types:
// objects are read by field name, enums by constant name, refs through the registry and
// polymorphic types by their "className".
private val log: KLogger = KLoggers.logger()

/**
 * Writes a KOption as an object with a hasValue flag and an optional value key. Because hasValue
 * is written unconditionally, a reader can tell an unset option (hasValue false) from one set to
 * null (hasValue true) even though neither has a value key.
 */
internal fun jsonify_KOption_PublicationDetailsIn_PublicationDetails(value: KOption<PublicationDetailsIn<out PublicationDetails>?>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("hasValue", value.hasValue)
    // The key is skipped when the payload is null, so an option with hasValue true and a null
    // value yields {"hasValue": true} alone. A non-null payload becomes a nested object filled by
    // jsonify_PublicationDetailsIn_PublicationDetails, with className first.
    value.value?.let { __v -> __builder.putValue("value") { this.value { jsonify_PublicationDetailsIn_PublicationDetails(__v, this, __registry) } } }
}

/**
 * Takes a JsonValueBuilderContext rather than a field builder, so the caller decides which key or
 * array slot the result goes into. The list becomes a JSON array with one nested object per
 * element, in list order, each filled by jsonify_ProfileIdentifier. An empty list gives [].
 */
internal fun jsonify_List_ProfileIdentifier(value: List<ProfileIdentifier>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ProfileIdentifier(__it, this, __registry) } } } }
}

/**
 * Builds the same array shape for project roles. Each element is written by jsonify_ProjectRoleIn,
 * which stamps that element's own runtime class name before the registry writes it, so one array
 * can mix role kinds.
 */
internal fun jsonify_List_ProjectRoleIn(value: List<ProjectRoleIn>, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.array { value.forEach { __it -> pushValue { this.value { jsonify_ProjectRoleIn(__it, this, __registry) } } } }
}

/**
 * The profile ref is written as its selector() rather than as a nested profile object.
 * parse_P2PChannelFilter reads the same key back through parse_Ref_TD_MemberProfile and the
 * registry's deserializeRef.
 */
internal fun jsonify_P2PChannelFilter(value: P2PChannelFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
}

/**
 * Six keys are always present (id, key, name, private, archived and arenaId), matching the keys
 * parse_PR_Project reads with !!. The four nullable fields are left out entirely when null rather
 * than written as JSON null, and parse_PR_Project turns each missing key back into null.
 */
internal fun jsonify_PR_Project(value: PR_Project, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // key is a ProjectKey, so it nests as {"key": ...} through jsonify_ProjectKey instead of
    // appearing as a bare string. parse_PR_Project expects that object shape and reads it with
    // parse_ProjectKey.
    __builder.putValue("key") { this.value { jsonify_ProjectKey(value.key, this, __registry) } }
    __builder.putValue("name") { this.value(value.name) }
    // The Kotlin property name is escaped with backticks, but the JSON key is the plain word
    // private. It is read back with boolValue().
    __builder.putValue("private") { this.value(value.`private`) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    value.icon?.let { __v -> __builder.putValue("icon") { this.value(__v) } }
    // Date-time values are reduced to epochMillis, a plain number. For example, an epochMillis of
    // 0 is written as 0 and rebuilt by parse_PR_Project as aDateTime(0) from longValue().
    value.latestRepositoryActivity?.let { __v -> __builder.putValue("latestRepositoryActivity") { this.value(__v.epochMillis) } }
    value.createdAt?.let { __v -> __builder.putValue("createdAt") { this.value(__v.epochMillis) } }
    __builder.putValue("archived") { this.value(value.archived) }
    // arenaId has no null check, so it is always written, last. parse_PR_Project treats it as
    // required.
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Every field except permissions is a reference written as its selector(), so the JSON holds
 * pointers to the project, members, repos and tags records rather than their contents.
 * collaborators and guests are the only keys that can be missing. parse_PR_ProjectComplete
 * rebuilds each pointer with the matching parse_Ref_ function.
 */
internal fun jsonify_PR_ProjectComplete(value: PR_ProjectComplete, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("project") { this.value(value.project.selector()) }
    __builder.putValue("members") { this.value(value.members.selector()) }
    value.collaborators?.let { __v -> __builder.putValue("collaborators") { this.value(__v.selector()) } }
    value.guests?.let { __v -> __builder.putValue("guests") { this.value(__v.selector()) } }
    __builder.putValue("repos") { this.value(value.repos.selector()) }
    __builder.putValue("tags") { this.value(value.tags.selector()) }
    // permissions is the one field written inline, as a nested object through jsonify_DTO_Rights.
    // It is read back with parse_DTO_Rights.
    __builder.putValue("permissions") { this.value { jsonify_DTO_Rights(value.permissions, this, __registry) } }
}

/**
 * Only name is written unconditionally; id is nullable here, unlike in most records in this set. A
 * repository without one serializes with no id key, and parse_PR_RepositoryInfo yields a null id.
 */
internal fun jsonify_PR_RepositoryInfo(value: PR_RepositoryInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.id?.let { __v -> __builder.putValue("id") { this.value(__v) } }
    __builder.putValue("name") { this.value(value.name) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    // defaultBranch nests a full object written by jsonify_BranchInfo, not a ref. It is read back
    // with parse_BranchInfo only when the key is present.
    value.defaultBranch?.let { __v -> __builder.putValue("defaultBranch") { this.value { jsonify_BranchInfo(__v, this, __registry) } } }
    // latestActivity follows the same epochMillis encoding as the timestamps in
    // jsonify_PR_Project, and parse_PR_RepositoryInfo rebuilds it with aDateTime.
    value.latestActivity?.let { __v -> __builder.putValue("latestActivity") { this.value(__v.epochMillis) } }
}

/**
 * roles is always written, as an array whose elements each carry their own className, because
 * jsonify_ProjectRoleApi stamps it per element. parse_ParticipantOnProject reads both keys as
 * required and resolves each role through parse_ProjectRoleApi and the registry.
 */
internal fun jsonify_ParticipantOnProject(value: ParticipantOnProject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
    __builder.putValue("roles") { this.array { value.roles.forEach { __it -> pushValue { this.value { jsonify_ProjectRoleApi(__it, this, __registry) } } } } }
}

/**
 * Mirrors jsonify_ParticipantOnProject with a team ref in place of the profile ref. The roles
 * array is written the same way, and parse_ParticipantTeamOnProject requires both team and roles.
 */
internal fun jsonify_ParticipantTeamOnProject(value: ParticipantTeamOnProject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team.selector()) }
    __builder.putValue("roles") { this.array { value.roles.forEach { __it -> pushValue { this.value { jsonify_ProjectRoleApi(__it, this, __registry) } } } } }
}

/**
 * For an abstract type, writes className from the runtime class's simpleName, then lets the
 * registry write the remaining fields for that runtime class rather than the declared type.
 * KClass.simpleName is null for anonymous objects, so !! throws NullPointerException before
 * anything is put. parse_PermissionContextApi passes the whole object, className included, to
 * registry.deserialize.
 */
internal fun jsonify_PermissionContextApi(value: PermissionContextApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Uses the same className-then-registry shape for the identifier side of permission contexts. The
 * string is the unqualified simple name, so two nested classes with the same simple name under
 * different outer classes would write identical className values.
 */
internal fun jsonify_PermissionContextIdentifier(value: PermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Handles the three PermissionsRecipient variants inline instead of through the registry: after
 * className, each branch writes only its own fields. parse_PermissionsRecipient matches the
 * literals "Profile", "Team" and "ProjectRole". Renaming a nested class therefore changes the
 * className written here, while the reader keeps matching the old literal until it is edited too.
 */
internal fun jsonify_PermissionsRecipient(value: PermissionsRecipient, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    // There is one branch per variant. A new variant needs a branch here and a matching string
    // case in parse_PermissionsRecipient; otherwise the reader's else branch fails with "Class
    // name ... is not recognized".
    when (value) {
        is PermissionsRecipient.Profile -> {
                // A Profile recipient writes only its profile ref's selector(), which
                // parse_PermissionsRecipient reads back with parse_Ref_TD_MemberProfile.
                __builder.putValue("profile") { this.value(value.profile.selector()) }
        }
        is PermissionsRecipient.Team -> {
                // A Team recipient writes only its team ref, read back with parse_Ref_TD_Team.
                __builder.putValue("team") { this.value(value.team.selector()) }
        }
        is PermissionsRecipient.ProjectRole -> {
                // ProjectRole writes a project ref plus the roleId and name values. The reader
                // takes all three with !!, so none of them is optional.
                __builder.putValue("project") { this.value(value.project.selector()) }
                __builder.putValue("roleId") { this.value(value.roleId) }
                __builder.putValue("name") { this.value(value.name) }
        }
    }
}

/**
 * Identifier counterpart of jsonify_PermissionsRecipient. The variants share the same simple names
 * but write plain id values (profileId, teamId, projectId) instead of refs.
 * parse_PermissionsRecipientIdentifier therefore reads each with stringValue() and needs no
 * deserializeRef.
 */
internal fun jsonify_PermissionsRecipientIdentifier(value: PermissionsRecipientIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is PermissionsRecipientIdentifier.Profile -> {
                // profileId is the Profile variant's only key and is required on read.
                __builder.putValue("profileId") { this.value(value.profileId) }
        }
        is PermissionsRecipientIdentifier.Team -> {
                // teamId is the Team variant's only key and is required on read.
                __builder.putValue("teamId") { this.value(value.teamId) }
        }
        is PermissionsRecipientIdentifier.ProjectRole -> {
                // ProjectRole is identified by projectId and roleId and also carries name; all
                // three are required when read.
                __builder.putValue("projectId") { this.value(value.projectId) }
                __builder.putValue("roleId") { this.value(value.roleId) }
                __builder.putValue("name") { this.value(value.name) }
        }
    }
}

/**
 * owner is the only required key. containerType is read back with intValue(), and grantedRights is
 * written as an array of plain values. A null list drops the key, while an empty list still writes
 * [], so the two cases remain different after parsing.
 */
internal fun jsonify_PersonalDocumentContainerInfo(value: PersonalDocumentContainerInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("owner") { this.value(value.owner.selector()) }
    value.containerType?.let { __v -> __builder.putValue("containerType") { this.value(__v) } }
    value.grantedRights?.let { __v -> __builder.putValue("grantedRights") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
}

/**
 * Writes a parameter record including its value. Keys are looked up by name in
 * parse_PlainParameterRecord, so the order here does not matter to the reader.
 */
internal fun jsonify_PlainParameterRecord(value: PlainParameterRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("bundleId") { this.value(value.bundleId) }
    __builder.putValue("key") { this.value(value.key) }
    // value is written with no null check. jsonify_SecretParameterRecord, by contrast, has no
    // value key at all.
    __builder.putValue("value") { this.value(value.value) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    // createdAt and updatedAt go out as epochMillis numbers when present and come back through
    // aDateTime(longValue()).
    value.createdAt?.let { __v -> __builder.putValue("createdAt") { this.value(__v.epochMillis) } }
    // createdBy and updatedBy are principals written inline by jsonify_CPrincipal, each only when
    // set. parse_PlainParameterRecord reads them with parse_CPrincipal.
    value.createdBy?.let { __v -> __builder.putValue("createdBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    value.updatedAt?.let { __v -> __builder.putValue("updatedAt") { this.value(__v.epochMillis) } }
    value.updatedBy?.let { __v -> __builder.putValue("updatedBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * PrincipalIn is abstract, so the registry writes its fields after className; parse_PrincipalIn
 * gives the whole object back to registry.deserialize.
 */
internal fun jsonify_PrincipalIn(value: PrincipalIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * absences is always written, possibly as []. Each element is a nested object from
 * jsonify_AbsenceRecord, which parse_ProfileAbsencesRecord maps back with parse_AbsenceRecord.
 */
internal fun jsonify_ProfileAbsencesRecord(value: ProfileAbsencesRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("absences") { this.array { value.absences.forEach { __it -> pushValue { this.value { jsonify_AbsenceRecord(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * ref is required and the two other refs are optional; each goes out as its selector().
 * parse_ProfileHitDetails rebuilds them with parse_Ref_ProfileLocationsRecord and
 * parse_Ref_ProfileMembershipRecord.
 */
internal fun jsonify_ProfileHitDetails(value: ProfileHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    value.locationsRef?.let { __v -> __builder.putValue("locationsRef") { this.value(__v.selector()) } }
    value.membershipRef?.let { __v -> __builder.putValue("membershipRef") { this.value(__v.selector()) } }
}

/**
 * locations holds full TD_MemberLocation objects rather than refs, so each element carries its own
 * member and location selectors and its own dates.
 */
internal fun jsonify_ProfileLocationsRecord(value: ProfileLocationsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("locations") { this.array { value.locations.forEach { __it -> pushValue { this.value { jsonify_TD_MemberLocation(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * memberships nests complete TD_Membership objects, each with its own refs and dates, through
 * jsonify_TD_Membership.
 */
internal fun jsonify_ProfileMembershipRecord(value: ProfileMembershipRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("memberships") { this.array { value.memberships.forEach { __it -> pushValue { this.value { jsonify_TD_Membership(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * projects is an array of project refs, each written as selector(). parse_ProfileNavBarProjects
 * reads every element with parse_Ref_PR_Project.
 */
internal fun jsonify_ProfileNavBarProjects(value: ProfileNavBarProjects, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projects") { this.array { value.projects.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Writes the enum into a value context as a bare JSON string holding the constant's name, not as
 * an object. parse_ProfileOrgRelation reverses it with valueOf, which throws
 * IllegalArgumentException for a name that matches no constant.
 */
internal fun jsonify_ProfileOrgRelation(value: ProfileOrgRelation, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * Wraps the enum name under relation. parse_ProfileOrgRelationFilter hands that element to
 * parse_ProfileOrgRelation, so an unknown name fails the whole filter.
 */
internal fun jsonify_ProfileOrgRelationFilter(value: ProfileOrgRelationFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("relation") { this.value(value.relation.name) }
}

/**
 * rights is a list of plain values written in order. Empty rights still yield the key with [].
 */
internal fun jsonify_ProfileRights(value: ProfileRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("rights") { this.array { value.rights.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * The three booleans starred, starredTeam and recent are always written, and
 * parse_ProfileSearchDetails requires them. The three extra refs are dropped when null.
 */
internal fun jsonify_ProfileSearchDetails(value: ProfileSearchDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    value.absencesRef?.let { __v -> __builder.putValue("absencesRef") { this.value(__v.selector()) } }
    value.membershipRef?.let { __v -> __builder.putValue("membershipRef") { this.value(__v.selector()) } }
    value.locationsRef?.let { __v -> __builder.putValue("locationsRef") { this.value(__v.selector()) } }
    __builder.putValue("starred") { this.value(value.starred) }
    __builder.putValue("starredTeam") { this.value(value.starredTeam) }
    __builder.putValue("recent") { this.value(value.recent) }
}

/**
 * Writes the same refs as jsonify_ProfileSearchDetails but without the starred, starredTeam and
 * recent flags.
 */
internal fun jsonify_ProfileSearchHitDetails(value: ProfileSearchHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
    value.absencesRef?.let { __v -> __builder.putValue("absencesRef") { this.value(__v.selector()) } }
    value.membershipRef?.let { __v -> __builder.putValue("membershipRef") { this.value(__v.selector()) } }
    value.locationsRef?.let { __v -> __builder.putValue("locationsRef") { this.value(__v.selector()) } }
}

/**
 * emails are full nested objects from jsonify_TD_ProfileEmail, while phones are plain values. Both
 * arrays are always present, and parse_ProfileSensitiveDataRecord requires both keys.
 */
internal fun jsonify_ProfileSensitiveDataRecord(value: ProfileSensitiveDataRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("emails") { this.array { value.emails.forEach { __it -> pushValue { this.value { jsonify_TD_ProfileEmail(__it, this, __registry) } } } } }
    __builder.putValue("phones") { this.array { value.phones.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * selector, setting and temporaryId are each optional.
 */
internal fun jsonify_ProfileSetting(value: ProfileSetting, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.selector?.let { __v -> __builder.putValue("selector") { this.value(__v) } }
    // setting is abstract and goes through jsonify_Setting, which writes className and defers to
    // the registry; parse_ProfileSetting reads it with parse_Setting only when the key exists.
    value.setting?.let { __v -> __builder.putValue("setting") { this.value { jsonify_Setting(__v, this, __registry) } } }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * setting here is a plain value, read with stringValue(), while default is the polymorphic Setting
 * read with parse_Setting. Both keys are required.
 */
internal fun jsonify_ProfileSettingDefault(value: ProfileSettingDefault, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("setting") { this.value(value.setting) }
    __builder.putValue("default") { this.value { jsonify_Setting(value.default, this, __registry) } }
}

/**
 * topics is an array of Topic refs. parse_ProfileTopicsRecord resolves each with parse_Ref_Topic,
 * whose full-object reader is parse_Topic.
 */
internal fun jsonify_ProfileTopicsRecord(value: ProfileTopicsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("topics") { this.array { value.topics.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * profile is written directly rather than through selector(). parse_ProfileWithRights reads it
 * with stringValue(), so it travels as plain text, not as a ref.
 */
internal fun jsonify_ProfileWithRights(value: ProfileWithRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile) }
    __builder.putValue("rights") { this.array { value.rights.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * Writes no fields, so the object is empty. parse_ProjectAdminRoleApi ignores its input and builds
 * a new ProjectAdminRoleApi().
 */
internal fun jsonify_ProjectAdminRoleApi(value: ProjectAdminRoleApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Also writes no fields. The reader returns the ProjectAdministratorRoleIn object itself rather
 * than a new instance.
 */
internal fun jsonify_ProjectAdministratorRoleIn(value: ProjectAdministratorRoleIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * projectId is always written and required on read; bookId is left out when null.
 */
internal fun jsonify_ProjectBookContainerInfoIn(value: ProjectBookContainerInfoIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectId") { this.value(value.projectId) }
    value.bookId?.let { __v -> __builder.putValue("bookId") { this.value(__v) } }
}

/**
 * Writes two ref arrays, one for profiles and one for teams, each always present.
 * parse_ProjectCollaboratorsRecord requires both keys even when a list is empty.
 */
internal fun jsonify_ProjectCollaboratorsRecord(value: ProjectCollaboratorsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("collaboratorsProfiles") { this.array { value.collaboratorsProfiles.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("collaboratorsTeams") { this.array { value.collaboratorsTeams.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * role is a plain value, read back by parse_ProjectCustomRoleApi with stringValue().
 */
internal fun jsonify_ProjectCustomRoleApi(value: ProjectCustomRoleApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("role") { this.value(value.role) }
}

/**
 * Has the same one-key shape as jsonify_ProjectCustomRoleApi; parse_ProjectCustomRoleIn requires
 * role.
 */
internal fun jsonify_ProjectCustomRoleIn(value: ProjectCustomRoleIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("role") { this.value(value.role) }
}

/**
 * projectId is the only key and is required by parse_ProjectDocumentsContainerInfoIn.
 */
internal fun jsonify_ProjectDocumentsContainerInfoIn(value: ProjectDocumentsContainerInfoIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectId") { this.value(value.projectId) }
}

/**
 * Writes no fields. parse_ProjectExternalRoleApi returns a new ProjectExternalRoleApi() without
 * reading json.
 */
internal fun jsonify_ProjectExternalRoleApi(value: ProjectExternalRoleApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Writes no fields. The reader returns the ProjectExternalRoleIn object itself.
 */
internal fun jsonify_ProjectExternalRoleIn(value: ProjectExternalRoleIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Both fields are optional, so an item with neither gives {}.
 */
internal fun jsonify_ProjectFeaturePinnedItem(value: ProjectFeaturePinnedItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // kind is written as the enum constant name and read back through parse_ProjectPinnedItemKind.
    value.kind?.let { __v -> __builder.putValue("kind") { this.value(__v.name) } }
    value.id?.let { __v -> __builder.putValue("id") { this.value(__v) } }
}

/**
 * feature is written as its enum name, and items as nested ProjectFeaturePinnedItem objects in
 * list order; both keys are required by parse_ProjectFeaturePinsIn.
 */
internal fun jsonify_ProjectFeaturePinsIn(value: ProjectFeaturePinsIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("feature") { this.value(value.feature.name) }
    __builder.putValue("items") { this.array { value.items.forEach { __it -> pushValue { this.value { jsonify_ProjectFeaturePinnedItem(__it, this, __registry) } } } } }
}

/**
 * Writes one feature and flag pair; parse_ProjectFeatureState requires both keys and resolves
 * feature through parse_ProjectFeature.
 */
internal fun jsonify_ProjectFeatureState(value: ProjectFeatureState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("feature") { this.value(value.feature.name) }
    __builder.putValue("enabled") { this.value(value.enabled) }
}

/**
 * Unlike the epochMillis timestamps elsewhere, lastUsedAt and firstUsedAt are date values written
 * as joda.toString() text. parse_ProjectFeatureUsage reads them back with
 * aDate(asADatePresentation()).
 */
internal fun jsonify_ProjectFeatureUsage(value: ProjectFeatureUsage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("feature") { this.value(value.feature.name) }
    value.lastUsedAt?.let { __v -> __builder.putValue("lastUsedAt") { this.value(__v.joda.toString()) } }
    value.firstUsedAt?.let { __v -> __builder.putValue("firstUsedAt") { this.value(__v.joda.toString()) } }
}

/**
 * features is nullable: null drops the key, and parse_ProjectFeaturesRecord reads a missing key
 * back as null, not as an empty list.
 */
internal fun jsonify_ProjectFeaturesRecord(value: ProjectFeaturesRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    // Each feature state nests the object from jsonify_ProjectFeatureState.
    value.features?.let { __v -> __builder.putValue("features") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ProjectFeatureState(__it, this, __registry) } } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Has the same layout as jsonify_ProjectFeaturesRecord, with featuresUsage as the optional array
 * of ProjectFeatureUsage objects.
 */
internal fun jsonify_ProjectFeaturesUsageRecord(value: ProjectFeaturesUsageRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("projectId") { this.value(value.projectId) }
    value.featuresUsage?.let { __v -> __builder.putValue("featuresUsage") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ProjectFeatureUsage(__it, this, __registry) } } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * ref is the only field and is optional. A filter without a project therefore serializes as {} and
 * parses back with a null ref.
 */
internal fun jsonify_ProjectFilter(value: ProjectFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.ref?.let { __v -> __builder.putValue("ref") { this.value(__v.selector()) } }
}

/**
 * tag is plain text and project is a ref selector; both are required by parse_ProjectGoToContext.
 */
internal fun jsonify_ProjectGoToContext(value: ProjectGoToContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("tag") { this.value(value.tag) }
    __builder.putValue("project") { this.value(value.project.selector()) }
}

/**
 * guests is an always-present array of profile refs.
 */
internal fun jsonify_ProjectGuestRecord(value: ProjectGuestRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("guests") { this.array { value.guests.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * ref is the single required project ref.
 */
internal fun jsonify_ProjectHitDetails(value: ProjectHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
}

/**
 * Turns a ProjectKey into {"key": ...}. jsonify_PR_Project and jsonify_SpacePortMapping nest it
 * this way rather than writing the bare string.
 */
internal fun jsonify_ProjectKey(value: ProjectKey, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
}

/**
 * Writes no fields; parse_ProjectMemberRoleApi builds a new ProjectMemberRoleApi() without reading
 * json.
 */
internal fun jsonify_ProjectMemberRoleApi(value: ProjectMemberRoleApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Writes no fields; the reader returns the ProjectMemberRoleIn object.
 */
internal fun jsonify_ProjectMemberRoleIn(value: ProjectMemberRoleIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * members is an always-present array of profile refs.
 */
internal fun jsonify_ProjectMembersRecord(value: ProjectMembersRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("members") { this.array { value.members.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * The Project variant carries no data, so its output is only {"className": "Project"}; the
 * Repository variant adds a repository key.
 */
internal fun jsonify_ProjectParameterScope(value: ProjectParameterScope, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ProjectParameterScope.Project -> Unit
        is ProjectParameterScope.Repository -> {
                // repository is written as a plain value.
                __builder.putValue("repository") { this.value(value.repository) }
        }
    }
}

/**
 * The resolved form writes project as a ref selector. The identifier form below instead nests a
 * polymorphic ProjectIdentifier.
 */
internal fun jsonify_ProjectPermissionContext(value: ProjectPermissionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("project") { this.value(value.project.selector()) }
}

internal fun jsonify_ProjectPermissionContextIdentifier(value: ProjectPermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // project is written through jsonify_ProjectIdentifier and read by parse_ProjectIdentifier,
    // which accepts only the class names "Id" and "Key".
    __builder.putValue("project") { this.value { jsonify_ProjectIdentifier(value.project, this, __registry) } }
}

/**
 * repos holds full PR_RepositoryInfo objects, each written by jsonify_PR_RepositoryInfo, not refs.
 */
internal fun jsonify_ProjectReposRecord(value: ProjectReposRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("repos") { this.array { value.repos.forEach { __it -> pushValue { this.value { jsonify_PR_RepositoryInfo(__it, this, __registry) } } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * ProjectRoleApi is abstract, so the registry writes the fields after className. This is the
 * writer jsonify_ParticipantOnProject and jsonify_ParticipantTeamOnProject call per role.
 */
internal fun jsonify_ProjectRoleApi(value: ProjectRoleApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * This is the ProjectRoleIn writer that jsonify_List_ProjectRoleIn calls for each element.
 */
internal fun jsonify_ProjectRoleIn(value: ProjectRoleIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * name and isEnabled are both always written and both required when read.
 */
internal fun jsonify_ProjectSidebarItem(value: ProjectSidebarItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("isEnabled") { this.value(value.isEnabled) }
}

/**
 * tags is an always-present array of plain values, read back with stringValue().
 */
internal fun jsonify_ProjectTagsRecord(value: ProjectTagsRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("tags") { this.array { value.tags.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * role is optional text; profile is a ref, and archived is always written.
 */
internal fun jsonify_ProjectTeamMemberRecord(value: ProjectTeamMemberRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("profile") { this.value(value.profile.selector()) }
    value.role?.let { __v -> __builder.putValue("role") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * members here are refs to ProjectTeamMemberRecord, not to profiles. parse_ProjectTeamRecord
 * resolves them with parse_Ref_ProjectTeamMemberRecord.
 */
internal fun jsonify_ProjectTeamRecord(value: ProjectTeamRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("members") { this.array { value.members.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * None of the three roles carries data, so the output is just the className. parse_ProjectTeamRole
 * answers with the matching singleton object.
 */
internal fun jsonify_ProjectTeamRole(value: ProjectTeamRole, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is ProjectTeamRole.Admin -> Unit
        is ProjectTeamRole.Member -> Unit
        is ProjectTeamRole.Collaborator -> Unit
    }
}

/**
 * Writes no fields; parse_PublicChannelsFilter builds a new instance without reading its input.
 */
internal fun jsonify_PublicChannelsFilter(value: PublicChannelsFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * location is an optional ref; id, name, archived and arenaId are required.
 */
internal fun jsonify_PublicHolidayCalendarRecord(value: PublicHolidayCalendarRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    value.location?.let { __v -> __builder.putValue("location") { this.value(__v.selector()) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * date is required and written as text via joda.toString(). parse_PublicHolidayRecord rebuilds it
 * with aDate(asADatePresentation()).
 */
internal fun jsonify_PublicHolidayRecord(value: PublicHolidayRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    // calendar is a required ref. The reader resolves it with
    // parse_Ref_PublicHolidayCalendarRecord, whose full-object reader is
    // parse_PublicHolidayCalendarRecord.
    __builder.putValue("calendar") { this.value(value.calendar.selector()) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("date") { this.value(value.date.joda.toString()) }
    __builder.putValue("workingDay") { this.value(value.workingDay) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * PublicationDetails is abstract; its concrete fields are written by the registry for
 * value::class.
 */
internal fun jsonify_PublicationDetails(value: PublicationDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * The generic argument is erased at run time, so the registry sees only value::class. The
 * className written is the simple name of the concrete PublicationDetailsIn class.
 */
internal fun jsonify_PublicationDetailsIn_PublicationDetails(value: PublicationDetailsIn<out PublicationDetails>, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Writes id as the only key.
 */
internal fun jsonify_PublishMessage(value: PublishMessage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
}

/**
 * svg is written as a plain value and read back with stringValue().
 */
internal fun jsonify_QRCode(value: QRCode, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("svg") { this.value(value.svg) }
}

/**
 * users is an array of plain values; parse_RemoveUserSubscriptionUpdate requires the key even when
 * the array is empty.
 */
internal fun jsonify_RemoveUserSubscriptionUpdate(value: RemoveUserSubscriptionUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("users") { this.array { value.users.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * date goes through jsonify_KDateTime rather than epochMillis. Its shape is whatever that writer
 * emits, and parse_RepositoryCommitRecord reads it with parse_KDateTime.
 */
internal fun jsonify_RepositoryCommitRecord(value: RepositoryCommitRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("repositoryId") { this.value(value.repositoryId) }
    __builder.putValue("repositoryName") { this.value(value.repositoryName) }
    __builder.putValue("revision") { this.value(value.revision) }
    value.message?.let { __v -> __builder.putValue("message") { this.value(__v) } }
    __builder.putValue("date") { this.value { jsonify_KDateTime(value.date, this, __registry) } }
    value.authorName?.let { __v -> __builder.putValue("authorName") { this.value(__v) } }
    value.authorEmail?.let { __v -> __builder.putValue("authorEmail") { this.value(__v) } }
    value.committerName?.let { __v -> __builder.putValue("committerName") { this.value(__v) } }
    value.committerEmail?.let { __v -> __builder.putValue("committerEmail") { this.value(__v) } }
    // authorProfile is an optional profile ref, independent of the authorName and authorEmail
    // texts, so any of them can be missing on its own.
    value.authorProfile?.let { __v -> __builder.putValue("authorProfile") { this.value(__v.selector()) } }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * mention and link are both required plain values.
 */
internal fun jsonify_ResolvedMentionLink(value: ResolvedMentionLink, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("mention") { this.value(value.mention) }
    __builder.putValue("link") { this.value(value.link) }
}

/**
 * orgMode is written as an enum name. reservedDomains is an array that parse_RoutingSettings turns
 * back into a typed Array with toTypedArray().
 */
internal fun jsonify_RoutingSettings(value: RoutingSettings, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("orgMode") { this.value(value.orgMode.name) }
    __builder.putValue("reservedDomains") { this.array { value.reservedDomains.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("baseDomain") { this.value(value.baseDomain) }
}

/**
 * updated is a raw long number, not converted through epochMillis or aDateTime, and
 * parse_SavedMessagesLabelInfo reads it with longValue().
 */
internal fun jsonify_SavedMessagesLabelInfo(value: SavedMessagesLabelInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("label") { this.value(value.label.selector()) }
    __builder.putValue("updated") { this.value(value.updated) }
    __builder.putValue("messagesCount") { this.value(value.messagesCount) }
}

/**
 * Only key, parentGroups and entityKey are written unconditionally. The nested filter and
 * filterBuilder come from jsonify_FTSQueryFilter and jsonify_FTSQueryFilterBuilder when set.
 */
internal fun jsonify_SearchAreaModel(value: SearchAreaModel, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    value.displayName?.let { __v -> __builder.putValue("displayName") { this.value(__v) } }
    __builder.putValue("parentGroups") { this.array { value.parentGroups.forEach { __it -> pushValue { this.value(__it) } } } }
    value.filter?.let { __v -> __builder.putValue("filter") { this.value { jsonify_FTSQueryFilter(__v, this, __registry) } } }
    value.filterBuilder?.let { __v -> __builder.putValue("filterBuilder") { this.value { jsonify_FTSQueryFilterBuilder(__v, this, __registry) } } }
    // entityKey is written as a boolean and read back with boolValue().
    __builder.putValue("entityKey") { this.value(value.entityKey) }
    value.enabledFeatureName?.let { __v -> __builder.putValue("enabledFeatureName") { this.value(__v) } }
    value.disabledFeatureName?.let { __v -> __builder.putValue("disabledFeatureName") { this.value(__v) } }
    value.additional?.let { __v -> __builder.putValue("additional") { this.value(__v) } }
    value.reorderOnClient?.let { __v -> __builder.putValue("reorderOnClient") { this.value(__v) } }
}

/**
 * Has the same layout as jsonify_PlainParameterRecord except that no value key is written;
 * protected and secretReference are added when set.
 */
internal fun jsonify_SecretParameterRecord(value: SecretParameterRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("bundleId") { this.value(value.bundleId) }
    __builder.putValue("key") { this.value(value.key) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    value.createdAt?.let { __v -> __builder.putValue("createdAt") { this.value(__v.epochMillis) } }
    value.createdBy?.let { __v -> __builder.putValue("createdBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    value.updatedAt?.let { __v -> __builder.putValue("updatedAt") { this.value(__v.epochMillis) } }
    value.updatedBy?.let { __v -> __builder.putValue("updatedBy") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    // protected is nullable, so a missing key and false remain different after parsing.
    value.protected?.let { __v -> __builder.putValue("protected") { this.value(__v) } }
    value.secretReference?.let { __v -> __builder.putValue("secretReference") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * users is a required array of plain values, the same shape as in
 * jsonify_RemoveUserSubscriptionUpdate.
 */
internal fun jsonify_SetUsersSubscriptionUpdate(value: SetUsersSubscriptionUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("users") { this.array { value.users.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * Setting is abstract, so the registry writes its fields. This writer is shared by
 * jsonify_ProfileSetting and jsonify_ProfileSettingDefault.
 */
internal fun jsonify_Setting(value: Setting, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * fragments is always an array. left and right are optional file contents from
 * jsonify_FileContent, and hasFilteredFragments is always written.
 */
internal fun jsonify_SideBySideDiff(value: SideBySideDiff, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("fragments") { this.array { value.fragments.forEach { __it -> pushValue { this.value { jsonify_SideBySideDiffFragment(__it, this, __registry) } } } } }
    value.left?.let { __v -> __builder.putValue("left") { this.value { jsonify_FileContent(__v, this, __registry) } } }
    value.right?.let { __v -> __builder.putValue("right") { this.value { jsonify_FileContent(__v, this, __registry) } } }
    __builder.putValue("hasFilteredFragments") { this.value(value.hasFilteredFragments) }
}

/**
 * The four bounds are written as given, with no relation between them enforced here. A fragment
 * with leftStart 5 and leftEnd 3 is written as-is, and parse_SideBySideDiffFragment reads each
 * back with intValue().
 */
internal fun jsonify_SideBySideDiffFragment(value: SideBySideDiffFragment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("leftStart") { this.value(value.leftStart) }
    __builder.putValue("leftEnd") { this.value(value.leftEnd) }
    __builder.putValue("rightStart") { this.value(value.rightStart) }
    __builder.putValue("rightEnd") { this.value(value.rightEnd) }
}

/**
 * value is an enum written by its name; parse_SkinToneSettingDTO reads it through parse_SkinTone.
 */
internal fun jsonify_SkinToneSettingDTO(value: SkinToneSettingDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("value") { this.value(value.value.name) }
}

/**
 * encryption is written by enum name and port as a number. All five keys are required by
 * parse_SmtpConfiguration.
 */
internal fun jsonify_SmtpConfiguration(value: SmtpConfiguration, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("encryption") { this.value(value.encryption.name) }
    __builder.putValue("host") { this.value(value.host) }
    __builder.putValue("port") { this.value(value.port) }
    __builder.putValue("username") { this.value(value.username) }
    __builder.putValue("fromAddress") { this.value(value.fromAddress) }
}

/**
 * Writes no fields; parse_SpaceNewsFeed builds a new instance without reading json.
 */
internal fun jsonify_SpaceNewsFeed(value: SpaceNewsFeed, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * Both fields are optional. notificationDefaults nests an object from
 * jsonify_ChannelSpecificDefaults, and supportReplies is a plain flag.
 */
internal fun jsonify_SpaceNewsFeedChannel(value: SpaceNewsFeedChannel, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.notificationDefaults?.let { __v -> __builder.putValue("notificationDefaults") { this.value { jsonify_ChannelSpecificDefaults(__v, this, __registry) } } }
    value.supportReplies?.let { __v -> __builder.putValue("supportReplies") { this.value(__v) } }
}

/**
 * projectKey nests as an object via jsonify_ProjectKey; spacePortUrl is a plain value.
 */
internal fun jsonify_SpacePortMapping(value: SpacePortMapping, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("projectKey") { this.value { jsonify_ProjectKey(value.projectKey, this, __registry) } }
    __builder.putValue("spacePortUrl") { this.value(value.spacePortUrl) }
}

/**
 * The Personal variant has no fields, so only className is written; the Project variant adds
 * projectId as a plain value.
 */
internal fun jsonify_StatsScopeIdentifier(value: StatsScopeIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is StatsScopeIdentifier.Personal -> Unit
        is StatsScopeIdentifier.Project -> {
                __builder.putValue("projectId") { this.value(value.projectId) }
        }
    }
}

/**
 * Writes no fields; the reader returns the SubscribeToAllSubscriptionUpdate object.
 */
internal fun jsonify_SubscribeToAllSubscriptionUpdate(value: SubscribeToAllSubscriptionUpdate, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
}

/**
 * subscription nests the object from jsonify_CustomGenericSubscriptionIn; id, name and enabled are
 * always written.
 */
internal fun jsonify_SubscriptionDTO(value: SubscriptionDTO, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("enabled") { this.value(value.enabled) }
    __builder.putValue("subscription") { this.value { jsonify_CustomGenericSubscriptionIn(value.subscription, this, __registry) } }
}

/**
 * SubscriptionFilterIn is abstract; the registry writes its fields after className.
 */
internal fun jsonify_SubscriptionFilterIn(value: SubscriptionFilterIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * All six descriptive fields plus arenaId are required on read. temporaryId alone is optional and
 * written last.
 */
internal fun jsonify_TD_Language(value: TD_Language, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("code") { this.value(value.code) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("nativeName") { this.value(value.nativeName) }
    __builder.putValue("firstNameTitle") { this.value(value.firstNameTitle) }
    __builder.putValue("lastNameTitle") { this.value(value.lastNameTitle) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * parent points at another location by ref, so each location serializes as a single node with a
 * pointer to its parent.
 */
internal fun jsonify_TD_Location(value: TD_Location, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    value.parent?.let { __v -> __builder.putValue("parent") { this.value(__v.selector()) } }
    // tz is passed to jsonify_ATimeZone as a nested object when set, and read back with
    // parse_ATimeZone.
    value.tz?.let { __v -> __builder.putValue("tz") { this.value { jsonify_ATimeZone(__v, this, __registry) } } }
    // workdays is an optional array of plain values; parse_TD_Location reads them with intValue()
    // into an Array.
    value.workdays?.let { __v -> __builder.putValue("workdays") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * name is the only key.
 */
internal fun jsonify_TD_LocationEquipmentType(value: TD_LocationEquipmentType, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("name") { this.value(value.name) }
}

/**
 * All four keys are required by parse_TD_LocationEquipmentTypeRecord.
 */
internal fun jsonify_TD_LocationEquipmentTypeRecord(value: TD_LocationEquipmentTypeRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * points are refs to TD_LocationMapPoint records, written as selectors; pictureId is optional. No
 * arenaId key is written or read.
 */
internal fun jsonify_TD_LocationMap(value: TD_LocationMap, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("location") { this.value(value.location.selector()) }
    value.pictureId?.let { __v -> __builder.putValue("pictureId") { this.value(__v) } }
    __builder.putValue("points") { this.array { value.points.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
}

/**
 * x and y are written as plain values; parse_TD_LocationMapPoint requires both and reads them with
 * intValue().
 */
internal fun jsonify_TD_LocationMapPoint(value: TD_LocationMapPoint, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("x") { this.value(value.x) }
    __builder.putValue("y") { this.value(value.y) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Writes a location ref plus its membersCount, both required on read.
 */
internal fun jsonify_TD_LocationStats(value: TD_LocationStats, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("location") { this.value(value.location.selector()) }
    __builder.putValue("membersCount") { this.value(value.membersCount) }
}

/**
 * Unlike most records here, no arenaId is written. since and till are optional date values in
 * joda.toString() text.
 */
internal fun jsonify_TD_MemberLocation(value: TD_MemberLocation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("member") { this.value(value.member.selector()) }
    __builder.putValue("location") { this.value(value.location.selector()) }
    value.since?.let { __v -> __builder.putValue("since") { this.value(__v.joda.toString()) } }
    value.till?.let { __v -> __builder.putValue("till") { this.value(__v.joda.toString()) } }
    __builder.putValue("archived") { this.value(value.archived) }
}

/**
 * Writes the profile: name and languages nest objects, archived and notAMember are always written,
 * and every other optional field is dropped when null. Timestamps use two encodings, as noted
 * below.
 */
internal fun jsonify_TD_MemberProfile(value: TD_MemberProfile, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("username") { this.value(value.username) }
    // name nests a TD_ProfileName object, which requires both firstName and lastName.
    __builder.putValue("name") { this.value { jsonify_TD_ProfileName(value.name, this, __registry) } }
    __builder.putValue("speaksEnglish") { this.value(value.speaksEnglish) }
    value.smallAvatar?.let { __v -> __builder.putValue("smallAvatar") { this.value(__v) } }
    value.avatar?.let { __v -> __builder.putValue("avatar") { this.value(__v) } }
    value.profilePicture?.let { __v -> __builder.putValue("profilePicture") { this.value(__v) } }
    // languages is always present and nests one TD_ProfileLanguage object per entry.
    __builder.putValue("languages") { this.array { value.languages.forEach { __it -> pushValue { this.value { jsonify_TD_ProfileLanguage(__it, this, __registry) } } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("notAMember") { this.value(value.notAMember) }
    value.suspended?.let { __v -> __builder.putValue("suspended") { this.value(__v) } }
    // suspendedAt and leftAt are date-times and go out as epochMillis numbers. joined on the next
    // line is a date and goes out as joda.toString() text. The reader rebuilds each with aDateTime
    // or aDate respectively.
    value.suspendedAt?.let { __v -> __builder.putValue("suspendedAt") { this.value(__v.epochMillis) } }
    value.joined?.let { __v -> __builder.putValue("joined") { this.value(__v.joda.toString()) } }
    value.leftAt?.let { __v -> __builder.putValue("leftAt") { this.value(__v.epochMillis) } }
    value.external?.let { __v -> __builder.putValue("external") { this.value(__v) } }
    value.externalLight?.let { __v -> __builder.putValue("externalLight") { this.value(__v) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * Every link is a ref: member, team and role are required, while manager, editFor, pendingEdit and
 * approver are optional. editFor and pendingEdit point at other TD_Membership records.
 */
internal fun jsonify_TD_Membership(value: TD_Membership, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("member") { this.value(value.member.selector()) }
    __builder.putValue("team") { this.value(value.team.selector()) }
    __builder.putValue("role") { this.value(value.role.selector()) }
    __builder.putValue("lead") { this.value(value.lead) }
    value.manager?.let { __v -> __builder.putValue("manager") { this.value(__v.selector()) } }
    // since and till are dates written as text, while activeSince and activeTill two lines below
    // are date-times written as epochMillis.
    value.since?.let { __v -> __builder.putValue("since") { this.value(__v.joda.toString()) } }
    value.till?.let { __v -> __builder.putValue("till") { this.value(__v.joda.toString()) } }
    value.activeSince?.let { __v -> __builder.putValue("activeSince") { this.value(__v.epochMillis) } }
    value.activeTill?.let { __v -> __builder.putValue("activeTill") { this.value(__v.epochMillis) } }
    // requiresApproval and archived are always written and both required by parse_TD_Membership.
    __builder.putValue("requiresApproval") { this.value(value.requiresApproval) }
    __builder.putValue("archived") { this.value(value.archived) }
    value.editFor?.let { __v -> __builder.putValue("editFor") { this.value(__v.selector()) } }
    value.pendingEdit?.let { __v -> __builder.putValue("pendingEdit") { this.value(__v.selector()) } }
    value.approver?.let { __v -> __builder.putValue("approver") { this.value(__v.selector()) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * verified is optional, so an unknown state is left out rather than written as false.
 */
internal fun jsonify_TD_ProfileEmail(value: TD_ProfileEmail, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("email") { this.value(value.email) }
    value.verified?.let { __v -> __builder.putValue("verified") { this.value(__v) } }
}

/**
 * name is an optional nested TD_ProfileName, language a required TD_Language ref, and languageCode
 * optional text.
 */
internal fun jsonify_TD_ProfileLanguage(value: TD_ProfileLanguage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.name?.let { __v -> __builder.putValue("name") { this.value { jsonify_TD_ProfileName(__v, this, __registry) } } }
    __builder.putValue("language") { this.value(value.language.selector()) }
    value.languageCode?.let { __v -> __builder.putValue("languageCode") { this.value(__v) } }
}

/**
 * Both name parts are always written and both required on read.
 */
internal fun jsonify_TD_ProfileName(value: TD_ProfileName, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("firstName") { this.value(value.firstName) }
    __builder.putValue("lastName") { this.value(value.lastName) }
}

/**
 * parent is an optional ref to another TD_Role, resolved by parse_Ref_TD_Role.
 */
internal fun jsonify_TD_Role(value: TD_Role, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    value.parent?.let { __v -> __builder.putValue("parent") { this.value(__v.selector()) } }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * description is written with no null check and parse_TD_Team requires it, unlike the optional
 * descriptions of most other records here.
 */
internal fun jsonify_TD_Team(value: TD_Team, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("name") { this.value(value.name) }
    __builder.putValue("description") { this.value(value.description) }
    value.parent?.let { __v -> __builder.putValue("parent") { this.value(__v.selector()) } }
    // emails is optional; parse_TD_Team turns the array into an Array with toTypedArray().
    value.emails?.let { __v -> __builder.putValue("emails") { this.array { __v.forEach { __it -> pushValue { this.value(__it) } } } } }
    value.channelId?.let { __v -> __builder.putValue("channelId") { this.value(__v) } }
    __builder.putValue("archived") { this.value(value.archived) }
    value.disbanded?.let { __v -> __builder.putValue("disbanded") { this.value(__v) } }
    // disbandedAt is a date written as joda.toString() text, while disbanded above is a separate
    // optional flag.
    value.disbandedAt?.let { __v -> __builder.putValue("disbandedAt") { this.value(__v.joda.toString()) } }
    value.externalId?.let { __v -> __builder.putValue("externalId") { this.value(__v) } }
    // defaultManager is an optional profile ref.
    value.defaultManager?.let { __v -> __builder.putValue("defaultManager") { this.value(__v.selector()) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * available and absent are counts written as given next to the team ref; all three keys are
 * required.
 */
internal fun jsonify_TD_TeamMemberAvailabilityStats(value: TD_TeamMemberAvailabilityStats, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team.selector()) }
    __builder.putValue("available") { this.value(value.available) }
    __builder.putValue("absent") { this.value(value.absent) }
}

/**
 * directMembers and totalMembers are written as given; nothing here checks one against the other.
 */
internal fun jsonify_TD_TeamStats(value: TD_TeamStats, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team.selector()) }
    __builder.putValue("directMembers") { this.value(value.directMembers) }
    __builder.putValue("totalMembers") { this.value(value.totalMembers) }
}

/**
 * issueId nests the object from jsonify_GenericIssueId; targetStatusId is optional.
 */
internal fun jsonify_TargetStatusForLinkedIssue(value: TargetStatusForLinkedIssue, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("issueId") { this.value { jsonify_GenericIssueId(value.issueId, this, __registry) } }
    value.targetStatusId?.let { __v -> __builder.putValue("targetStatusId") { this.value(__v) } }
}

/**
 * ref is the single required team ref.
 */
internal fun jsonify_TeamHitDetails(value: TeamHitDetails, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("ref") { this.value(value.ref.selector()) }
}

/**
 * The resolved context writes team as a ref selector. jsonify_TeamPermissionContextIdentifier
 * below writes team as plain text read with stringValue().
 */
internal fun jsonify_TeamPermissionContext(value: TeamPermissionContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team.selector()) }
}

/**
 * team is written directly as a plain value.
 */
internal fun jsonify_TeamPermissionContextIdentifier(value: TeamPermissionContextIdentifier, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team) }
}

/**
 * teamToRights is an array of nested TeamWithRights objects in list order.
 */
internal fun jsonify_TeamRights(value: TeamRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("teamToRights") { this.array { value.teamToRights.forEach { __it -> pushValue { this.value { jsonify_TeamWithRights(__it, this, __registry) } } } } }
}

/**
 * team is written directly, not through selector(), and rights as plain values.
 */
internal fun jsonify_TeamWithRights(value: TeamWithRights, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team) }
    __builder.putValue("rights") { this.array { value.rights.forEach { __it -> pushValue { this.value(__it) } } } }
}

/**
 * type is an enum written by name and read back by parse_DraftDocumentType. attachments is
 * optional, and each entry nests jsonify_AttachmentInfo output.
 */
internal fun jsonify_TextDocument(value: TextDocument, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("type") { this.value(value.type.name) }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
}

/**
 * All three fields are optional, so an empty info gives {}. textDocument is a ref, while
 * textDocumentId is plain text.
 */
internal fun jsonify_TextDocumentBodyInfo(value: TextDocumentBodyInfo, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.textDocument?.let { __v -> __builder.putValue("textDocument") { this.value(__v.selector()) } }
    value.textDocumentId?.let { __v -> __builder.putValue("textDocumentId") { this.value(__v) } }
    value.textType?.let { __v -> __builder.putValue("textType") { this.value(__v.name) } }
}

/**
 * Every field is optional. docContent is polymorphic via jsonify_TextDocumentContent, and model
 * and markdown are plain values.
 */
internal fun jsonify_TextDocumentBodyResetIn(value: TextDocumentBodyResetIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.type?.let { __v -> __builder.putValue("type") { this.value(__v.name) } }
    value.docContent?.let { __v -> __builder.putValue("docContent") { this.value { jsonify_TextDocumentContent(__v, this, __registry) } } }
    value.model?.let { __v -> __builder.putValue("model") { this.value(__v) } }
    value.markdown?.let { __v -> __builder.putValue("markdown") { this.value(__v) } }
}

/**
 * docContent is required here, unlike in the reset payload, and parse_TextDocumentBodyUpdateIn
 * reads it with !!.
 */
internal fun jsonify_TextDocumentBodyUpdateIn(value: TextDocumentBodyUpdateIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("docContent") { this.value { jsonify_TextDocumentContent(value.docContent, this, __registry) } }
}

/**
 * TextDocumentContent is abstract; its concrete fields come from the registry, and
 * parse_TextDocumentContent reverses it with registry.deserialize.
 */
internal fun jsonify_TextDocumentContent(value: TextDocumentContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Both keys are always written; attachments may be [].
 */
internal fun jsonify_TextDocumentHttpBody(value: TextDocumentHttpBody, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("docContent") { this.value { jsonify_TextDocumentContent(value.docContent, this, __registry) } }
    __builder.putValue("attachments") { this.array { value.attachments.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } }
}

/**
 * arenaId is written first here, but readers look keys up by name, so the order carries no
 * meaning. mentions nests ResolvedMentionLink objects when set.
 */
internal fun jsonify_TextDocumentRecord(value: TextDocumentRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("type") { this.value(value.type.name) }
    value.attachments?.let { __v -> __builder.putValue("attachments") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_AttachmentInfo(__it, this, __registry) } } } } } }
    value.mentions?.let { __v -> __builder.putValue("mentions") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_ResolvedMentionLink(__it, this, __registry) } } } } } }
}

/**
 * Tier goes into a value context as its bare enum name, like ProfileOrgRelation.
 */
internal fun jsonify_Tier(value: Tier, __builder: JsonValueBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.value(value.name)
}

/**
 * usage and limit are written as given; nothing compares them here.
 */
internal fun jsonify_TierEntityUsage(value: TierEntityUsage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("usage") { this.value(value.usage) }
    __builder.putValue("limit") { this.value(value.limit) }
}

/**
 * limits is a map written by jsonify_Map_String_Long and read back by parse_Map_String_Long.
 */
internal fun jsonify_TierFeatureLimits(value: TierFeatureLimits, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("limits") { this.value { jsonify_Map_String_Long(value.limits, this, __registry) } }
}

/**
 * id is optional, but tempId is always written and required by parse_TodoAnchor.
 */
internal fun jsonify_TodoAnchor(value: TodoAnchor, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.id?.let { __v -> __builder.putValue("id") { this.value(__v) } }
    __builder.putValue("tempId") { this.value(value.tempId) }
}

/**
 * originalText and text are required, and every other field is optional. kind is written as an
 * enum name, principal is nested via jsonify_CPrincipal, time is a raw number and unfurls are
 * nested objects.
 */
internal fun jsonify_TodoContent(value: TodoContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("originalText") { this.value(value.originalText) }
    value.link?.let { __v -> __builder.putValue("link") { this.value(__v) } }
    value.kind?.let { __v -> __builder.putValue("kind") { this.value(__v.name) } }
    value.principal?.let { __v -> __builder.putValue("principal") { this.value { jsonify_CPrincipal(__v, this, __registry) } } }
    value.time?.let { __v -> __builder.putValue("time") { this.value(__v) } }
    __builder.putValue("text") { this.value(value.text) }
    value.extId?.let { __v -> __builder.putValue("extId") { this.value(__v) } }
    value.unfurls?.let { __v -> __builder.putValue("unfurls") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_Unfurl(__it, this, __registry) } } } } } }
}

internal fun jsonify_TodoItemContent(value: TodoItemContent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * text is the only key and is required by parse_TodoItemContentMdText.
 */
internal fun jsonify_TodoItemContentMdText(value: TodoItemContentMdText, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
}

/**
 * text is the only key and is required by parse_TodoItemContentText.
 */
internal fun jsonify_TodoItemContentText(value: TodoItemContentText, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("text") { this.value(value.text) }
}

/**
 * temporaryId is required here, unlike the optional temporaryId of most records. created and
 * updated are required date-times written as epochMillis.
 */
internal fun jsonify_TodoItemRecord(value: TodoItemRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("created") { this.value(value.created.epochMillis) }
    __builder.putValue("updated") { this.value(value.updated.epochMillis) }
    // content is polymorphic and nested through jsonify_TodoItemContent.
    __builder.putValue("content") { this.value { jsonify_TodoItemContent(value.content, this, __registry) } }
    // _status keeps its leading underscore as the JSON key and is read back with stringValue().
    __builder.putValue("_status") { this.value(value._status) }
    // dueDate is a date written as text, while dueTime two lines down is a date-time written as
    // epochMillis; both are optional.
    value.dueDate?.let { __v -> __builder.putValue("dueDate") { this.value(__v.joda.toString()) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    value.dueTime?.let { __v -> __builder.putValue("dueTime") { this.value(__v.epochMillis) } }
    value.notificationRequired?.let { __v -> __builder.putValue("notificationRequired") { this.value(__v) } }
}

internal fun jsonify_TodoListRecord(value: TodoListRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("items") { this.array { value.items.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * AddNewItem and EditItemDue both carry id and the dueDate and dueTime pair, using the same
 * encodings. Only AddNewItem adds content and contentMarkdown, each optional.
 */
internal fun jsonify_TodoModification(value: TodoModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is TodoModification.AddNewItem -> {
                __builder.putValue("id") { this.value(value.id) }
                // content is polymorphic and goes through jsonify_TodoItemContent only when set.
                value.content?.let { __v -> __builder.putValue("content") { this.value { jsonify_TodoItemContent(__v, this, __registry) } } }
                value.contentMarkdown?.let { __v -> __builder.putValue("contentMarkdown") { this.value(__v) } }
                value.dueDate?.let { __v -> __builder.putValue("dueDate") { this.value(__v.joda.toString()) } }
                value.dueTime?.let { __v -> __builder.putValue("dueTime") { this.value(__v.epochMillis) } }
        }
        is TodoModification.EditItemDue -> {
                // EditItemDue writes id unconditionally; both due fields may be missing, and
                // parse_TodoModification then gives nulls.
                __builder.putValue("id") { this.value(value.id) }
                value.dueDate?.let { __v -> __builder.putValue("dueDate") { this.value(__v.joda.toString()) } }
                value.dueTime?.let { __v -> __builder.putValue("dueTime") { this.value(__v.epochMillis) } }
        }
    }
}

/**
 * key and isEnabled are both required on read.
 */
internal fun jsonify_ToggleState(value: ToggleState, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("key") { this.value(value.key) }
    __builder.putValue("isEnabled") { this.value(value.isEnabled) }
}

/**
 * toggledOrderedItems is written in list order as nested ToggleState objects; temporaryId is
 * optional.
 */
internal fun jsonify_ToggleableOrderableStateRecord(value: ToggleableOrderableStateRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
    __builder.putValue("toggledOrderedItems") { this.array { value.toggledOrderedItems.forEach { __it -> pushValue { this.value { jsonify_ToggleState(__it, this, __registry) } } } } }
    __builder.putValue("archived") { this.value(value.archived) }
    value.temporaryId?.let { __v -> __builder.putValue("temporaryId") { this.value(__v) } }
}

/**
 * value nests a ProjectFeaturePinnedItem, which may itself be {} when both its fields are null.
 */
internal fun jsonify_ToggleableProjectFeaturePinnedItem(value: ToggleableProjectFeaturePinnedItem, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("value") { this.value { jsonify_ProjectFeaturePinnedItem(value.value, this, __registry) } }
    __builder.putValue("isEnabled") { this.value(value.isEnabled) }
}

/**
 * feature is written as its enum name, and items as nested toggleable pinned items.
 */
internal fun jsonify_ToggleableProjectFeaturePins(value: ToggleableProjectFeaturePins, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("feature") { this.value(value.feature.name) }
    __builder.putValue("items") { this.array { value.items.forEach { __it -> pushValue { this.value { jsonify_ToggleableProjectFeaturePinnedItem(__it, this, __registry) } } } } }
}

/**
 * tag is the single required key.
 */
internal fun jsonify_TopLevelContextData(value: TopLevelContextData, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("tag") { this.value(value.tag) }
}

/**
 * Has the same one-key shape as jsonify_TopLevelContextData.
 */
internal fun jsonify_TopLevelGotoContext(value: TopLevelGotoContext, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("tag") { this.value(value.tag) }
}

internal fun jsonify_Topic(value: Topic, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("temporaryId") { this.value(value.temporaryId) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("name") { this.value(value.name) }
    value.parent?.let { __v -> __builder.putValue("parent") { this.value(__v.selector()) } }
    value.project?.let { __v -> __builder.putValue("project") { this.value(__v.selector()) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * responsible is an array of profile refs.
 */
internal fun jsonify_TopicsResponsibleRecord(value: TopicsResponsibleRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("responsible") { this.array { value.responsible.forEach { __it -> pushValue { this.value(__it.selector()) } } } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * Both variants write the tutorial as its enum name, so only the className distinguishes Skip from
 * Complete.
 */
internal fun jsonify_TutorialModification(value: TutorialModification, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    // The runtime class name tells the reader which variant it is
    __builder.put("className", value::class.simpleName!!)
    when (value) {
        is TutorialModification.Skip -> {
                __builder.putValue("tutorial") { this.value(value.tutorial.name) }
        }
        is TutorialModification.Complete -> {
                __builder.putValue("tutorial") { this.value(value.tutorial.name) }
        }
    }
}

/**
 * unfurl nests jsonify_Unfurl output and is required along with id; onlyVisibleToYou is optional.
 */
internal fun jsonify_UnfurlAttachment(value: UnfurlAttachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("unfurl") { this.value { jsonify_Unfurl(value.unfurl, this, __registry) } }
    __builder.putValue("id") { this.value(value.id) }
    value.onlyVisibleToYou?.let { __v -> __builder.putValue("onlyVisibleToYou") { this.value(__v) } }
}

/**
 * channel and title are both required plain values.
 */
internal fun jsonify_UnfurlDetailsChat(value: UnfurlDetailsChat, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("channel") { this.value(value.channel) }
    __builder.putValue("title") { this.value(value.title) }
}

/**
 * contact is an optional ref, while contactKey and title are required.
 */
internal fun jsonify_UnfurlDetailsChatLink(value: UnfurlDetailsChatLink, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("contactKey") { this.value(value.contactKey) }
    value.contact?.let { __v -> __builder.putValue("contact") { this.value(__v.selector()) } }
    __builder.putValue("title") { this.value(value.title) }
}

/**
 * utcMilliseconds is a raw number read back with longValue(); params is optional.
 */
internal fun jsonify_UnfurlDetailsDateTime(value: UnfurlDetailsDateTime, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("utcMilliseconds") { this.value(value.utcMilliseconds) }
    value.params?.let { __v -> __builder.putValue("params") { this.value { jsonify_DateTimeViewParams(__v, this, __registry) } } }
}

/**
 * since and till are raw numbers, not converted via epochMillis, and no ordering between them is
 * checked here.
 */
internal fun jsonify_UnfurlDetailsDateTimeRange(value: UnfurlDetailsDateTimeRange, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("since") { this.value(value.since) }
    __builder.putValue("till") { this.value(value.till) }
    value.params?.let { __v -> __builder.putValue("params") { this.value { jsonify_DateTimeViewParams(__v, this, __registry) } } }
}

/**
 * document is a required ref, resolved on read by parse_Ref_Document.
 */
internal fun jsonify_UnfurlDetailsDraft(value: UnfurlDetailsDraft, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("document") { this.value(value.document.selector()) }
    __builder.putValue("title") { this.value(value.title) }
}

/**
 * folder is a required ref, resolved on read by parse_Ref_DocumentFolder.
 */
internal fun jsonify_UnfurlDetailsFolder(value: UnfurlDetailsFolder, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("folder") { this.value(value.folder.selector()) }
    __builder.putValue("name") { this.value(value.name) }
}

/**
 * width and height are optional and omitted when unknown.
 */
internal fun jsonify_UnfurlDetailsImage(value: UnfurlDetailsImage, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.width?.let { __v -> __builder.putValue("width") { this.value(__v) } }
    value.height?.let { __v -> __builder.putValue("height") { this.value(__v) } }
}

/**
 * Each single-ref unfurl detail from here through jsonify_UnfurlDetailsTeam writes one required
 * ref as its selector(), and its parser requires that key.
 */
internal fun jsonify_UnfurlDetailsLocation(value: UnfurlDetailsLocation, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("location") { this.value(value.location.selector()) }
}

internal fun jsonify_UnfurlDetailsProfile(value: UnfurlDetailsProfile, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("profile") { this.value(value.profile.selector()) }
}

internal fun jsonify_UnfurlDetailsProject(value: UnfurlDetailsProject, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("project") { this.value(value.project.selector()) }
}

internal fun jsonify_UnfurlDetailsRole(value: UnfurlDetailsRole, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("role") { this.value(value.role.selector()) }
}

internal fun jsonify_UnfurlDetailsTeam(value: UnfurlDetailsTeam, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("team") { this.value(value.team.selector()) }
}

/**
 * All three keys are optional. addAccessTo elements come from
 * jsonify_DocumentAccessRecipientIdentifier, while removeAccessFrom uses the general
 * jsonify_PermissionsRecipientIdentifier, so the two arrays carry different element shapes.
 */
internal fun jsonify_UpdateDocumentAccessIn(value: UpdateDocumentAccessIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.addAccessTo?.let { __v -> __builder.putValue("addAccessTo") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_DocumentAccessRecipientIdentifier(__it, this, __registry) } } } } } }
    value.removeAccessFrom?.let { __v -> __builder.putValue("removeAccessFrom") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_PermissionsRecipientIdentifier(__it, this, __registry) } } } } } }
    value.restricted?.let { __v -> __builder.putValue("restricted") { this.value(__v) } }
}

/**
 * Folder counterpart of jsonify_UpdateDocumentAccessIn; only the addAccessTo element writer
 * differs.
 */
internal fun jsonify_UpdateFolderAccessIn(value: UpdateFolderAccessIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    value.addAccessTo?.let { __v -> __builder.putValue("addAccessTo") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_FolderAccessRecipientIdentifier(__it, this, __registry) } } } } } }
    value.removeAccessFrom?.let { __v -> __builder.putValue("removeAccessFrom") { this.array { __v.forEach { __it -> pushValue { this.value { jsonify_PermissionsRecipientIdentifier(__it, this, __registry) } } } } } }
    value.restricted?.let { __v -> __builder.putValue("restricted") { this.value(__v) } }
}

/**
 * Only id is required; name, sizeBytes, width and height are written only when set.
 */
internal fun jsonify_VideoAttachment(value: VideoAttachment, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    value.name?.let { __v -> __builder.putValue("name") { this.value(__v) } }
    value.sizeBytes?.let { __v -> __builder.putValue("sizeBytes") { this.value(__v) } }
    value.width?.let { __v -> __builder.putValue("width") { this.value(__v) } }
    value.height?.let { __v -> __builder.putValue("height") { this.value(__v) } }
}

/**
 * WebNotificationEvent is abstract; the registry writes its concrete fields.
 */
internal fun jsonify_WebNotificationEvent(value: WebNotificationEvent, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.put("className", value::class.simpleName!!)
    __registry.serialize(value, value::class, __builder)
}

/**
 * Writes the webhook with endpoint and endpointAuth nested through their own writers,
 * subscriptions as nested SubscriptionDTO objects, and app as a ref.
 */
internal fun jsonify_WebhookRecord(value: WebhookRecord, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("id") { this.value(value.id) }
    __builder.putValue("archived") { this.value(value.archived) }
    __builder.putValue("app") { this.value(value.app.selector()) }
    __builder.putValue("subscriptions") { this.array { value.subscriptions.forEach { __it -> pushValue { this.value { jsonify_SubscriptionDTO(__it, this, __registry) } } } } }
    __builder.putValue("name") { this.value(value.name) }
    value.description?.let { __v -> __builder.putValue("description") { this.value(__v) } }
    __builder.putValue("useAppEndpoint") { this.value(value.useAppEndpoint) }
    __builder.putValue("endpoint") { this.value { jsonify_EndpointDTO(value.endpoint, this, __registry) } }
    __builder.putValue("useAppEndpointAuth") { this.value(value.useAppEndpointAuth) }
    __builder.putValue("endpointAuth") { this.value { jsonify_EndpointAuthDTO(value.endpointAuth, this, __registry) } }
    __builder.putValue("enabled") { this.value(value.enabled) }
    // acceptedHttpResponseCodes is an array of plain numbers read back with intValue(); an empty
    // list writes [].
    __builder.putValue("acceptedHttpResponseCodes") { this.array { value.acceptedHttpResponseCodes.forEach { __it -> pushValue { this.value(__it) } } } }
    __builder.putValue("doRetries") { this.value(value.doRetries) }
    value.payloadFields?.let { __v -> __builder.putValue("payloadFields") { this.value(__v) } }
    value.payloadTemplate?.let { __v -> __builder.putValue("payloadTemplate") { this.value(__v) } }
    // payloadType is written as its enum name and read through parse_PayloadType, whose valueOf
    // rejects unknown names.
    value.payloadType?.let { __v -> __builder.putValue("payloadType") { this.value(__v.name) } }
    __builder.putValue("arenaId") { this.value(value.arenaId) }
}

/**
 * scope is the single required key.
 */
internal fun jsonify_XScopeApi(value: XScopeApi, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) {
    __builder.putValue("scope") { this.value(value.scope) }
}

/**
 * Maps each element through parse_Ref_TD_Team, passing the file's logger to mapCatchWarning, and
 * copies the resulting list into an Array with toTypedArray().
 */
internal suspend fun parse_Array_Ref_TD_Team(json: JsonElement, context: CallContext): Array<Ref<TD_Team>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) }.toTypedArray()

/**
 * Reads each element with parse_RemoteDaysEvent and returns an Array rather than a List.
 */
internal suspend fun parse_Array_RemoteDaysEvent(json: JsonElement, context: CallContext): Array<RemoteDaysEvent> =
    json.asArray().mapCatchWarning(log) { parse_RemoteDaysEvent(it, context) }.toTypedArray()

@JvmName("parse_Array_RemoteDaysEvent_ext") internal suspend fun JsonElement.parse_Array_RemoteDaysEvent(context: CallContext): Array<RemoteDaysEvent> = parse_Array_RemoteDaysEvent(this, context)

/**
 * Reads an array of equipment types; each element needs a name key.
 */
internal suspend fun parse_Array_TD_LocationEquipmentType(json: JsonElement, context: CallContext): Array<TD_LocationEquipmentType> =
    json.asArray().mapCatchWarning(log) { parse_TD_LocationEquipmentType(it, context) }.toTypedArray()

/**
 * Reads one page of results. next is required text, totalCount is optional and null when missing,
 * and data is a required array. For {"next": "20", "data": []} the result has next "20",
 * totalCount null and an empty data list; a missing next throws NullPointerException from !!.
 */
internal suspend fun parse_Batch_Pair_Ref_TD_MemberProfile_Ref_TD_Membership(json: JsonElement, context: CallContext): Batch<Pair<Ref<TD_MemberProfile>, Ref<TD_Membership>>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Pair_Ref_TD_MemberProfile_Ref_TD_Membership(it, context) },
    )

/**
 * Has the same page layout, with each data element read as a full ParticipantOnProject, not a ref.
 */
internal suspend fun parse_Batch_ParticipantOnProject(json: JsonElement, context: CallContext): Batch<ParticipantOnProject> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_ParticipantOnProject(it, context) },
    )

/**
 * Has the same page layout for team participants.
 */
internal suspend fun parse_Batch_ParticipantTeamOnProject(json: JsonElement, context: CallContext): Batch<ParticipantTeamOnProject> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_ParticipantTeamOnProject(it, context) },
    )

/**
 * Page of PlainParameterRecord refs; each element goes through deserializeRef with
 * parse_PlainParameterRecord.
 */
internal suspend fun parse_Batch_Ref_PlainParameterRecord(json: JsonElement, context: CallContext): Batch<Ref<PlainParameterRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_PlainParameterRecord(it, context) },
    )

/**
 * Page of SecretParameterRecord refs, the same shape as the plain-parameter page.
 */
internal suspend fun parse_Batch_Ref_SecretParameterRecord(json: JsonElement, context: CallContext): Batch<Ref<SecretParameterRecord>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_SecretParameterRecord(it, context) },
    )

/**
 * Page of profile refs.
 */
internal suspend fun parse_Batch_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): Batch<Ref<TD_MemberProfile>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
    )

@JvmName("parse_Batch_Ref_TD_MemberProfile_ext") internal suspend fun JsonElement.parse_Batch_Ref_TD_MemberProfile(context: CallContext): Batch<Ref<TD_MemberProfile>> = parse_Batch_Ref_TD_MemberProfile(this, context)

/**
 * Page of membership refs.
 */
internal suspend fun parse_Batch_Ref_TD_Membership(json: JsonElement, context: CallContext): Batch<Ref<TD_Membership>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Membership(it, context) },
    )

/**
 * Page of team refs.
 */
internal suspend fun parse_Batch_Ref_TD_Team(json: JsonElement, context: CallContext): Batch<Ref<TD_Team>> =
    Batch(
        next = json.asObject()["next"]!!.asValue().stringValue(),
        totalCount = json.asObject()["totalCount"]?.asValue()?.intValue(),
        data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) },
    )

/**
 * Plain array of participants, with no next or totalCount around it and no conversion to Array.
 */
internal suspend fun parse_List_ParticipantOnProject(json: JsonElement, context: CallContext): List<ParticipantOnProject> =
    json.asArray().mapCatchWarning(log) { parse_ParticipantOnProject(it, context) }

/**
 * Plain array of team participants.
 */
internal suspend fun parse_List_ParticipantTeamOnProject(json: JsonElement, context: CallContext): List<ParticipantTeamOnProject> =
    json.asArray().mapCatchWarning(log) { parse_ParticipantTeamOnProject(it, context) }

/**
 * Plain array of ProfileSettingDefault objects, each needing setting and default.
 */
internal suspend fun parse_List_ProfileSettingDefault(json: JsonElement, context: CallContext): List<ProfileSettingDefault> =
    json.asArray().mapCatchWarning(log) { parse_ProfileSettingDefault(it, context) }

/**
 * Plain array of location refs.
 */
internal suspend fun parse_List_Ref_TD_Location(json: JsonElement, context: CallContext): List<Ref<TD_Location>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_TD_Location(it, context) }

/**
 * Plain array of profile refs.
 */
internal suspend fun parse_List_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) }

/**
 * Returns a List, whereas parse_Array_Ref_TD_Team returns an Array for the same elements.
 */
internal suspend fun parse_List_Ref_TD_Team(json: JsonElement, context: CallContext): List<Ref<TD_Team>> =
    json.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) }

/**
 * Each element goes through parse_RightDTO, which tolerates a missing dependencies key.
 */
internal suspend fun parse_List_RightDTO(json: JsonElement, context: CallContext): List<RightDTO> =
    json.asArray().mapCatchWarning(log) { parse_RightDTO(it, context) }

/**
 * Reads right descriptors, whose description and group may be missing.
 */
internal suspend fun parse_List_RightDescriptorDTO(json: JsonElement, context: CallContext): List<RightDescriptorDTO> =
    json.asArray().mapCatchWarning(log) { parse_RightDescriptorDTO(it, context) }

/**
 * Reads roles, each requiring roleId, name and type.
 */
internal suspend fun parse_List_RoleDTO(json: JsonElement, context: CallContext): List<RoleDTO> =
    json.asArray().mapCatchWarning(log) { parse_RoleDTO(it, context) }

/**
 * Reads search areas one by one with parse_SearchAreaModel.
 */
internal suspend fun parse_List_SearchAreaModel(json: JsonElement, context: CallContext): List<SearchAreaModel> =
    json.asArray().mapCatchWarning(log) { parse_SearchAreaModel(it, context) }

/**
 * Reads subscriptions one by one with parse_SubscriptionDTO.
 */
internal suspend fun parse_List_SubscriptionDTO(json: JsonElement, context: CallContext): List<SubscriptionDTO> =
    json.asArray().mapCatchWarning(log) { parse_SubscriptionDTO(it, context) }

/**
 * Reads one team availability record per element.
 */
internal suspend fun parse_List_TD_TeamMemberAvailabilityStats(json: JsonElement, context: CallContext): List<TD_TeamMemberAvailabilityStats> =
    json.asArray().mapCatchWarning(log) { parse_TD_TeamMemberAvailabilityStats(it, context) }

/**
 * Reads one team count record per element.
 */
internal suspend fun parse_List_TD_TeamStats(json: JsonElement, context: CallContext): List<TD_TeamStats> =
    json.asArray().mapCatchWarning(log) { parse_TD_TeamStats(it, context) }

/**
 * profile is required; a missing key throws NullPointerException before any registry call.
 */
internal suspend fun parse_P2PChannelFilter(json: JsonElement, context: CallContext): P2PChannelFilter =
    P2PChannelFilter(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
        )

/**
 * Constructor arguments are evaluated in order, so the first missing required key among id, key,
 * name, private, archived and arenaId throws NullPointerException from !!, and later keys are not
 * read. Optional keys produce null through ?.let, and dates are rebuilt by aDateTime from
 * longValue().
 */
internal suspend fun parse_PR_Project(json: JsonElement, context: CallContext): PR_Project =
    PR_Project(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            key = parse_ProjectKey(json.asObject()["key"]!!, context),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            `private` = json.asObject()["private"]!!.asValue().boolValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            icon = json.asObject()["icon"]?.let { it.asValue().stringValue() },
            latestRepositoryActivity = json.asObject()["latestRepositoryActivity"]?.let { aDateTime(it.asValue().longValue()) },
            createdAt = json.asObject()["createdAt"]?.let { aDateTime(it.asValue().longValue()) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * collaborators and guests become null when missing; every other key is required.
 */
internal suspend fun parse_PR_ProjectComplete(json: JsonElement, context: CallContext): PR_ProjectComplete =
    PR_ProjectComplete(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            members = parse_Ref_ProjectMembersRecord(json.asObject()["members"]!!, context),
            collaborators = json.asObject()["collaborators"]?.let { parse_Ref_ProjectCollaboratorsRecord(it, context) },
            guests = json.asObject()["guests"]?.let { parse_Ref_ProjectGuestRecord(it, context) },
            repos = parse_Ref_ProjectReposRecord(json.asObject()["repos"]!!, context),
            tags = parse_Ref_ProjectTagsRecord(json.asObject()["tags"]!!, context),
            permissions = parse_DTO_Rights(json.asObject()["permissions"]!!, context),
        )

/**
 * Only name is required; defaultBranch is read by parse_BranchInfo when present.
 */
internal suspend fun parse_PR_RepositoryInfo(json: JsonElement, context: CallContext): PR_RepositoryInfo =
    PR_RepositoryInfo(
            id = json.asObject()["id"]?.let { it.asValue().stringValue() },
            name = json.asObject()["name"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            defaultBranch = json.asObject()["defaultBranch"]?.let { parse_BranchInfo(it, context) },
            latestActivity = json.asObject()["latestActivity"]?.let { aDateTime(it.asValue().longValue()) },
        )

@JvmName("parse_PR_RepositoryInfo_ext") internal suspend fun JsonElement.parse_PR_RepositoryInfo(context: CallContext): PR_RepositoryInfo = parse_PR_RepositoryInfo(this, context)

/**
 * Reads a Pair from an object with keys first and second, both required refs.
 */
internal suspend fun parse_Pair_Ref_TD_MemberProfile_Ref_TD_Membership(json: JsonElement, context: CallContext): Pair<Ref<TD_MemberProfile>, Ref<TD_Membership>> =
    Pair(
        first = parse_Ref_TD_MemberProfile(json.asObject()["first"]!!, context),
        second = parse_Ref_TD_Membership(json.asObject()["second"]!!, context),
    )

/**
 * profile and roles are both required; each role is resolved through the registry by
 * parse_ProjectRoleApi.
 */
internal suspend fun parse_ParticipantOnProject(json: JsonElement, context: CallContext): ParticipantOnProject =
    ParticipantOnProject(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            roles = json.asObject()["roles"]!!.asArray().mapCatchWarning(log) { parse_ProjectRoleApi(it, context) },
        )

/**
 * team and roles are both required.
 */
internal suspend fun parse_ParticipantTeamOnProject(json: JsonElement, context: CallContext): ParticipantTeamOnProject =
    ParticipantTeamOnProject(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
            roles = json.asObject()["roles"]!!.asArray().mapCatchWarning(log) { parse_ProjectRoleApi(it, context) },
        )

/**
 * Reads the enum by exact constant name via valueOf, which throws IllegalArgumentException for a
 * name with no constant, including a mismatch in letter case.
 */
internal suspend fun parse_PayloadType(json: JsonElement, context: CallContext): PayloadType =
    PayloadType.valueOf(json.asValue().stringValue())

/**
 * Hands the whole object, className included, to the registry, which chooses the concrete type;
 * this function reads no keys itself.
 */
internal suspend fun parse_PermissionContextApi(json: JsonElement, context: CallContext): PermissionContextApi =
    context.registry.deserialize<PermissionContextApi>(json.asObject(), context)

/**
 * Uses the same registry path as parse_PermissionContextApi, for the identifier type.
 */
internal suspend fun parse_PermissionContextIdentifier(json: JsonElement, context: CallContext): PermissionContextIdentifier =
    context.registry.deserialize<PermissionContextIdentifier>(json.asObject(), context)

/**
 * className is read first. A missing key fails with IllegalStateException "Class name is not
 * found" from error(), and a name other than Profile, Team or ProjectRole fails as not recognized.
 * Only the chosen branch's keys are read, so extra keys are ignored.
 */
internal suspend fun parse_PermissionsRecipient(json: JsonElement, context: CallContext): PermissionsRecipient =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Profile" -> PermissionsRecipient.Profile(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
        )
        "Team" -> PermissionsRecipient.Team(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
        )
        "ProjectRole" -> PermissionsRecipient.ProjectRole(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
            roleId = json.asObject()["roleId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * Follows the same className dispatch as parse_PermissionsRecipient, but every field is read as
 * plain text with stringValue(), and no ref is resolved.
 */
internal suspend fun parse_PermissionsRecipientIdentifier(json: JsonElement, context: CallContext): PermissionsRecipientIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Profile" -> PermissionsRecipientIdentifier.Profile(
            profileId = json.asObject()["profileId"]!!.asValue().stringValue(),
        )
        "Team" -> PermissionsRecipientIdentifier.Team(
            teamId = json.asObject()["teamId"]!!.asValue().stringValue(),
        )
        "ProjectRole" -> PermissionsRecipientIdentifier.ProjectRole(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            roleId = json.asObject()["roleId"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * grantedRights stays null when the key is missing rather than becoming an empty list;
 * containerType is read with intValue().
 */
internal suspend fun parse_PersonalDocumentContainerInfo(json: JsonElement, context: CallContext): PersonalDocumentContainerInfo =
    PersonalDocumentContainerInfo(
            owner = parse_Ref_TD_MemberProfile(json.asObject()["owner"]!!, context),
            containerType = json.asObject()["containerType"]?.let { it.asValue().intValue() },
            grantedRights = json.asObject()["grantedRights"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
        )

/**
 * id, archived, bundleId, key, value and arenaId are required; all other keys default to null when
 * missing.
 */
internal suspend fun parse_PlainParameterRecord(json: JsonElement, context: CallContext): PlainParameterRecord =
    PlainParameterRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            bundleId = json.asObject()["bundleId"]!!.asValue().stringValue(),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            value = json.asObject()["value"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            createdAt = json.asObject()["createdAt"]?.let { aDateTime(it.asValue().longValue()) },
            createdBy = json.asObject()["createdBy"]?.let { parse_CPrincipal(it, context) },
            updatedAt = json.asObject()["updatedAt"]?.let { aDateTime(it.asValue().longValue()) },
            updatedBy = json.asObject()["updatedBy"]?.let { parse_CPrincipal(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Abstract principal input resolved by the registry from the whole object.
 */
internal suspend fun parse_PrincipalIn(json: JsonElement, context: CallContext): PrincipalIn =
    context.registry.deserialize<PrincipalIn>(json.asObject(), context)

/**
 * Enum read by name with valueOf.
 */
internal suspend fun parse_PrivateFeedColor(json: JsonElement, context: CallContext): PrivateFeedColor =
    PrivateFeedColor.valueOf(json.asValue().stringValue())

/**
 * Reads id, absences and arenaId, all three required.
 */
internal suspend fun parse_ProfileAbsencesRecord(json: JsonElement, context: CallContext): ProfileAbsencesRecord =
    ProfileAbsencesRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            absences = json.asObject()["absences"]!!.asArray().mapCatchWarning(log) { parse_AbsenceRecord(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * ref is required; locationsRef and membershipRef are null when missing.
 */
internal suspend fun parse_ProfileHitDetails(json: JsonElement, context: CallContext): ProfileHitDetails =
    ProfileHitDetails(
            ref = parse_Ref_TD_MemberProfile(json.asObject()["ref"]!!, context),
            locationsRef = json.asObject()["locationsRef"]?.let { parse_Ref_ProfileLocationsRecord(it, context) },
            membershipRef = json.asObject()["membershipRef"]?.let { parse_Ref_ProfileMembershipRecord(it, context) },
        )

/**
 * "Me" returns the ProfileIdentifier.Me object and reads no other key. Id, Username and ExternalId
 * each require their single text key.
 */
internal suspend fun parse_ProfileIdentifier(json: JsonElement, context: CallContext): ProfileIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> ProfileIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Username" -> ProfileIdentifier.Username(
            username = json.asObject()["username"]!!.asValue().stringValue(),
        )
        "ExternalId" -> ProfileIdentifier.ExternalId(
            externalId = json.asObject()["externalId"]!!.asValue().stringValue(),
        )
        "Me" -> ProfileIdentifier.Me
        else -> error("Class name $className is not recognized")
    }

/**
 * Each location element is parsed as a full TD_MemberLocation.
 */
internal suspend fun parse_ProfileLocationsRecord(json: JsonElement, context: CallContext): ProfileLocationsRecord =
    ProfileLocationsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            locations = json.asObject()["locations"]!!.asArray().mapCatchWarning(log) { parse_TD_MemberLocation(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Each membership element is parsed as a full TD_Membership.
 */
internal suspend fun parse_ProfileMembershipRecord(json: JsonElement, context: CallContext): ProfileMembershipRecord =
    ProfileMembershipRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            memberships = json.asObject()["memberships"]!!.asArray().mapCatchWarning(log) { parse_TD_Membership(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * projects are refs resolved by parse_Ref_PR_Project.
 */
internal suspend fun parse_ProfileNavBarProjects(json: JsonElement, context: CallContext): ProfileNavBarProjects =
    ProfileNavBarProjects(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projects = json.asObject()["projects"]!!.asArray().mapCatchWarning(log) { parse_Ref_PR_Project(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Reads a bare JSON string as the enum name; the element must be a value, not an object.
 */
internal suspend fun parse_ProfileOrgRelation(json: JsonElement, context: CallContext): ProfileOrgRelation =
    ProfileOrgRelation.valueOf(json.asValue().stringValue())

/**
 * relation is required and delegated to parse_ProfileOrgRelation.
 */
internal suspend fun parse_ProfileOrgRelationFilter(json: JsonElement, context: CallContext): ProfileOrgRelationFilter =
    ProfileOrgRelationFilter(
            relation = parse_ProfileOrgRelation(json.asObject()["relation"]!!, context),
        )

/**
 * starred, starredTeam and recent are required booleans; the three extra refs are optional.
 */
internal suspend fun parse_ProfileSearchDetails(json: JsonElement, context: CallContext): ProfileSearchDetails =
    ProfileSearchDetails(
            ref = parse_Ref_TD_MemberProfile(json.asObject()["ref"]!!, context),
            absencesRef = json.asObject()["absencesRef"]?.let { parse_Ref_ProfileAbsencesRecord(it, context) },
            membershipRef = json.asObject()["membershipRef"]?.let { parse_Ref_ProfileMembershipRecord(it, context) },
            locationsRef = json.asObject()["locationsRef"]?.let { parse_Ref_ProfileLocationsRecord(it, context) },
            starred = json.asObject()["starred"]!!.asValue().boolValue(),
            starredTeam = json.asObject()["starredTeam"]!!.asValue().boolValue(),
            recent = json.asObject()["recent"]!!.asValue().boolValue(),
        )

/**
 * The same refs as parse_ProfileSearchDetails, without the flags.
 */
internal suspend fun parse_ProfileSearchHitDetails(json: JsonElement, context: CallContext): ProfileSearchHitDetails =
    ProfileSearchHitDetails(
            ref = parse_Ref_TD_MemberProfile(json.asObject()["ref"]!!, context),
            absencesRef = json.asObject()["absencesRef"]?.let { parse_Ref_ProfileAbsencesRecord(it, context) },
            membershipRef = json.asObject()["membershipRef"]?.let { parse_Ref_ProfileMembershipRecord(it, context) },
            locationsRef = json.asObject()["locationsRef"]?.let { parse_Ref_ProfileLocationsRecord(it, context) },
        )

/**
 * Both arrays are required even when empty; phones are plain values.
 */
internal suspend fun parse_ProfileSensitiveDataRecord(json: JsonElement, context: CallContext): ProfileSensitiveDataRecord =
    ProfileSensitiveDataRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            emails = json.asObject()["emails"]!!.asArray().mapCatchWarning(log) { parse_TD_ProfileEmail(it, context) },
            phones = json.asObject()["phones"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * selector, setting and temporaryId may each be missing; setting is resolved through parse_Setting
 * and therefore through the registry.
 */
internal suspend fun parse_ProfileSetting(json: JsonElement, context: CallContext): ProfileSetting =
    ProfileSetting(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            selector = json.asObject()["selector"]?.let { it.asValue().stringValue() },
            setting = json.asObject()["setting"]?.let { parse_Setting(it, context) },
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

@JvmName("parse_ProfileSetting_ext") internal suspend fun JsonElement.parse_ProfileSetting(context: CallContext): ProfileSetting = parse_ProfileSetting(this, context)

/**
 * Both keys are required; default goes through the registry.
 */
internal suspend fun parse_ProfileSettingDefault(json: JsonElement, context: CallContext): ProfileSettingDefault =
    ProfileSettingDefault(
            setting = json.asObject()["setting"]!!.asValue().stringValue(),
            default = parse_Setting(json.asObject()["default"]!!, context),
        )

/**
 * topics are refs resolved with parse_Ref_Topic.
 */
internal suspend fun parse_ProfileTopicsRecord(json: JsonElement, context: CallContext): ProfileTopicsRecord =
    ProfileTopicsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            topics = json.asObject()["topics"]!!.asArray().mapCatchWarning(log) { parse_Ref_Topic(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * profile is read as plain text, matching jsonify_ProfileWithRights, which writes it directly.
 */
internal suspend fun parse_ProfileWithRights(json: JsonElement, context: CallContext): ProfileWithRights =
    ProfileWithRights(
            profile = json.asObject()["profile"]!!.asValue().stringValue(),
            rights = json.asObject()["rights"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Returns a new instance without reading json.
 */
internal suspend fun parse_ProjectAdminRoleApi(json: JsonElement, context: CallContext): ProjectAdminRoleApi =
    ProjectAdminRoleApi()

/**
 * Returns the singleton object without reading json.
 */
internal suspend fun parse_ProjectAdministratorRoleIn(json: JsonElement, context: CallContext): ProjectAdministratorRoleIn =
    ProjectAdministratorRoleIn

/**
 * projectId is required and bookId optional.
 */
internal suspend fun parse_ProjectBookContainerInfoIn(json: JsonElement, context: CallContext): ProjectBookContainerInfoIn =
    ProjectBookContainerInfoIn(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            bookId = json.asObject()["bookId"]?.let { it.asValue().stringValue() },
        )

/**
 * Both ref arrays are required.
 */
internal suspend fun parse_ProjectCollaboratorsRecord(json: JsonElement, context: CallContext): ProjectCollaboratorsRecord =
    ProjectCollaboratorsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            collaboratorsProfiles = json.asObject()["collaboratorsProfiles"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            collaboratorsTeams = json.asObject()["collaboratorsTeams"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * role is required text.
 */
internal suspend fun parse_ProjectCustomRoleApi(json: JsonElement, context: CallContext): ProjectCustomRoleApi =
    ProjectCustomRoleApi(
            role = json.asObject()["role"]!!.asValue().stringValue(),
        )

/**
 * role is required text.
 */
internal suspend fun parse_ProjectCustomRoleIn(json: JsonElement, context: CallContext): ProjectCustomRoleIn =
    ProjectCustomRoleIn(
            role = json.asObject()["role"]!!.asValue().stringValue(),
        )

/**
 * projectId is the only key and is required.
 */
internal suspend fun parse_ProjectDocumentsContainerInfoIn(json: JsonElement, context: CallContext): ProjectDocumentsContainerInfoIn =
    ProjectDocumentsContainerInfoIn(
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
        )

/**
 * Returns a new instance without reading json.
 */
internal suspend fun parse_ProjectExternalRoleApi(json: JsonElement, context: CallContext): ProjectExternalRoleApi =
    ProjectExternalRoleApi()

/**
 * Returns the singleton object without reading json.
 */
internal suspend fun parse_ProjectExternalRoleIn(json: JsonElement, context: CallContext): ProjectExternalRoleIn =
    ProjectExternalRoleIn

/**
 * Both keys are optional, so {} yields an item with null kind and null id.
 */
internal suspend fun parse_ProjectFeaturePinnedItem(json: JsonElement, context: CallContext): ProjectFeaturePinnedItem =
    ProjectFeaturePinnedItem(
            kind = json.asObject()["kind"]?.let { parse_ProjectPinnedItemKind(it, context) },
            id = json.asObject()["id"]?.let { it.asValue().stringValue() },
        )

/**
 * feature goes through parse_ProjectFeature; items is a required array.
 */
internal suspend fun parse_ProjectFeaturePinsIn(json: JsonElement, context: CallContext): ProjectFeaturePinsIn =
    ProjectFeaturePinsIn(
            feature = parse_ProjectFeature(json.asObject()["feature"]!!, context),
            items = json.asObject()["items"]!!.asArray().mapCatchWarning(log) { parse_ProjectFeaturePinnedItem(it, context) },
        )

/**
 * feature and enabled are both required.
 */
internal suspend fun parse_ProjectFeatureState(json: JsonElement, context: CallContext): ProjectFeatureState =
    ProjectFeatureState(
            feature = parse_ProjectFeature(json.asObject()["feature"]!!, context),
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
        )

/**
 * Both dates are optional and rebuilt with aDate(asADatePresentation()).
 */
internal suspend fun parse_ProjectFeatureUsage(json: JsonElement, context: CallContext): ProjectFeatureUsage =
    ProjectFeatureUsage(
            feature = parse_ProjectFeature(json.asObject()["feature"]!!, context),
            lastUsedAt = json.asObject()["lastUsedAt"]?.let { aDate(it.asADatePresentation()) },
            firstUsedAt = json.asObject()["firstUsedAt"]?.let { aDate(it.asADatePresentation()) },
        )

/**
 * features is null when the key is missing, not an empty list; parse_RightDTO instead applies
 * orEmpty() to its list.
 */
internal suspend fun parse_ProjectFeaturesRecord(json: JsonElement, context: CallContext): ProjectFeaturesRecord =
    ProjectFeaturesRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            features = json.asObject()["features"]?.let { it.asArray().mapCatchWarning(log) { parse_ProjectFeatureState(it, context) } },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * featuresUsage is likewise null when missing.
 */
internal suspend fun parse_ProjectFeaturesUsageRecord(json: JsonElement, context: CallContext): ProjectFeaturesUsageRecord =
    ProjectFeaturesUsageRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            projectId = json.asObject()["projectId"]!!.asValue().stringValue(),
            featuresUsage = json.asObject()["featuresUsage"]?.let { it.asArray().mapCatchWarning(log) { parse_ProjectFeatureUsage(it, context) } },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * ref is optional, so {} gives a filter with a null ref.
 */
internal suspend fun parse_ProjectFilter(json: JsonElement, context: CallContext): ProjectFilter =
    ProjectFilter(
            ref = json.asObject()["ref"]?.let { parse_Ref_PR_Project(it, context) },
        )

/**
 * tag and project are both required.
 */
internal suspend fun parse_ProjectGoToContext(json: JsonElement, context: CallContext): ProjectGoToContext =
    ProjectGoToContext(
            tag = json.asObject()["tag"]!!.asValue().stringValue(),
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
        )

/**
 * guests is a required array of profile refs.
 */
internal suspend fun parse_ProjectGuestRecord(json: JsonElement, context: CallContext): ProjectGuestRecord =
    ProjectGuestRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            guests = json.asObject()["guests"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * ref is the single required project ref.
 */
internal suspend fun parse_ProjectHitDetails(json: JsonElement, context: CallContext): ProjectHitDetails =
    ProjectHitDetails(
            ref = parse_Ref_PR_Project(json.asObject()["ref"]!!, context),
        )

/**
 * Accepts only "Id" and "Key"; any other className, or none at all, fails through error().
 */
internal suspend fun parse_ProjectIdentifier(json: JsonElement, context: CallContext): ProjectIdentifier =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Id" -> ProjectIdentifier.Id(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )
        "Key" -> ProjectIdentifier.Key(
            key = json.asObject()["key"]!!.asValue().stringValue(),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * key is required and read with stringValue().
 */
internal suspend fun parse_ProjectKey(json: JsonElement, context: CallContext): ProjectKey =
    ProjectKey(
            key = json.asObject()["key"]!!.asValue().stringValue(),
        )

/**
 * Returns a new instance without reading json.
 */
internal suspend fun parse_ProjectMemberRoleApi(json: JsonElement, context: CallContext): ProjectMemberRoleApi =
    ProjectMemberRoleApi()

/**
 * Returns the singleton object without reading json.
 */
internal suspend fun parse_ProjectMemberRoleIn(json: JsonElement, context: CallContext): ProjectMemberRoleIn =
    ProjectMemberRoleIn

/**
 * members is a required array of profile refs.
 */
internal suspend fun parse_ProjectMembersRecord(json: JsonElement, context: CallContext): ProjectMembersRecord =
    ProjectMembersRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            members = json.asObject()["members"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * project is a required ref.
 */
internal suspend fun parse_ProjectPermissionContext(json: JsonElement, context: CallContext): ProjectPermissionContext =
    ProjectPermissionContext(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
        )

/**
 * project is a nested ProjectIdentifier dispatched on its own className.
 */
internal suspend fun parse_ProjectPermissionContextIdentifier(json: JsonElement, context: CallContext): ProjectPermissionContextIdentifier =
    ProjectPermissionContextIdentifier(
            project = parse_ProjectIdentifier(json.asObject()["project"]!!, context),
        )

/**
 * repos is a required array of full repository objects, read by parse_PR_RepositoryInfo.
 */
internal suspend fun parse_ProjectReposRecord(json: JsonElement, context: CallContext): ProjectReposRecord =
    ProjectReposRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            repos = json.asObject()["repos"]!!.asArray().mapCatchWarning(log) { parse_PR_RepositoryInfo(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

@JvmName("parse_ProjectReposRecord_ext") internal suspend fun JsonElement.parse_ProjectReposRecord(context: CallContext): ProjectReposRecord = parse_ProjectReposRecord(this, context)

/**
 * Role type resolved by the registry.
 */
internal suspend fun parse_ProjectRoleApi(json: JsonElement, context: CallContext): ProjectRoleApi =
    context.registry.deserialize<ProjectRoleApi>(json.asObject(), context)

/**
 * name and isEnabled are both required.
 */
internal suspend fun parse_ProjectSidebarItem(json: JsonElement, context: CallContext): ProjectSidebarItem =
    ProjectSidebarItem(
            name = json.asObject()["name"]!!.asValue().stringValue(),
            isEnabled = json.asObject()["isEnabled"]!!.asValue().boolValue(),
        )

/**
 * tags is a required array of plain values.
 */
internal suspend fun parse_ProjectTagsRecord(json: JsonElement, context: CallContext): ProjectTagsRecord =
    ProjectTagsRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            tags = json.asObject()["tags"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * role is optional; id, profile, archived and arenaId are required.
 */
internal suspend fun parse_ProjectTeamMemberRecord(json: JsonElement, context: CallContext): ProjectTeamMemberRecord =
    ProjectTeamMemberRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            role = json.asObject()["role"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * members are refs to team-member records, not to profiles.
 */
internal suspend fun parse_ProjectTeamRecord(json: JsonElement, context: CallContext): ProjectTeamRecord =
    ProjectTeamRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            members = json.asObject()["members"]!!.asArray().mapCatchWarning(log) { parse_Ref_ProjectTeamMemberRecord(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Returns one of three singleton objects chosen by className; no other key is read.
 */
internal suspend fun parse_ProjectTeamRole(json: JsonElement, context: CallContext): ProjectTeamRole =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Admin" -> ProjectTeamRole.Admin
        "Member" -> ProjectTeamRole.Member
        "Collaborator" -> ProjectTeamRole.Collaborator
        else -> error("Class name $className is not recognized")
    }

/**
 * Builds a new filter without reading json.
 */
internal suspend fun parse_PublicChannelsFilter(json: JsonElement, context: CallContext): PublicChannelsFilter =
    PublicChannelsFilter()

/**
 * location is optional; the other four keys are required.
 */
internal suspend fun parse_PublicHolidayCalendarRecord(json: JsonElement, context: CallContext): PublicHolidayCalendarRecord =
    PublicHolidayCalendarRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            location = json.asObject()["location"]?.let { parse_Ref_TD_Location(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * date is required and rebuilt through aDate(asADatePresentation()).
 */
internal suspend fun parse_PublicHolidayRecord(json: JsonElement, context: CallContext): PublicHolidayRecord =
    PublicHolidayRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            calendar = parse_Ref_PublicHolidayCalendarRecord(json.asObject()["calendar"]!!, context),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            date = aDate(json.asObject()["date"]!!.asADatePresentation()),
            workingDay = json.asObject()["workingDay"]!!.asValue().boolValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Abstract publication details resolved by the registry.
 */
internal suspend fun parse_PublicationDetails(json: JsonElement, context: CallContext): PublicationDetails =
    context.registry.deserialize<PublicationDetails>(json.asObject(), context)

/**
 * id is the only key.
 */
internal suspend fun parse_PublishMessage(json: JsonElement, context: CallContext): PublishMessage =
    PublishMessage(
            id = json.asObject()["id"]!!.asValue().stringValue(),
        )

/**
 * Prices and balance use doubleValue() and the counts intValue(), all required. since and till are
 * required dates, mayUseTill is optional, and currency is resolved by parse_Currency. Optional
 * flags such as isTrial stay null when missing, and spentTrials stays null rather than becoming
 * empty.
 */
internal suspend fun parse_PurchasedBillingPlan(json: JsonElement, context: CallContext): PurchasedBillingPlan =
    PurchasedBillingPlan(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            jetSalesId = json.asObject()["jetSalesId"]?.let { it.asValue().stringValue() },
            licenseIssuer = json.asObject()["licenseIssuer"]?.let { it.asValue().stringValue() },
            installationPublicKey = json.asObject()["installationPublicKey"]?.let { it.asValue().stringValue() },
            plan = json.asObject()["plan"]!!.asValue().stringValue(),
            billingPeriod = json.asObject()["billingPeriod"]!!.asValue().stringValue(),
            since = aDate(json.asObject()["since"]!!.asADatePresentation()),
            till = aDate(json.asObject()["till"]!!.asADatePresentation()),
            mayUseTill = json.asObject()["mayUseTill"]?.let { aDate(it.asADatePresentation()) },
            currency = parse_Currency(json.asObject()["currency"]!!, context),
            addUserPrice = json.asObject()["addUserPrice"]!!.asValue().doubleValue(),
            addStoragePrice = json.asObject()["addStoragePrice"]!!.asValue().doubleValue(),
            addBandwidthPrice = json.asObject()["addBandwidthPrice"]!!.asValue().doubleValue(),
            addCiCreditPrice = json.asObject()["addCiCreditPrice"]!!.asValue().doubleValue(),
            minActiveUsers = json.asObject()["minActiveUsers"]!!.asValue().intValue(),
            prepaidUsers = json.asObject()["prepaidUsers"]!!.asValue().intValue(),
            storagePerUser = json.asObject()["storagePerUser"]!!.asValue().intValue(),
            storageOverall = json.asObject()["storageOverall"]!!.asValue().intValue(),
            bandwidthPerUser = json.asObject()["bandwidthPerUser"]!!.asValue().intValue(),
            bandwidthOverall = json.asObject()["bandwidthOverall"]!!.asValue().intValue(),
            ciCredits = json.asObject()["ciCredits"]!!.asValue().intValue(),
            ciCreditsReserve = json.asObject()["ciCreditsReserve"]!!.asValue().intValue(),
            ciCreditsRateForExternalWorker = json.asObject()["ciCreditsRateForExternalWorker"]?.let { it.asValue().doubleValue() },
            integrations = json.asObject()["integrations"]!!.asValue().intValue(),
            searchHistory = json.asObject()["searchHistory"]!!.asValue().intValue(),
            balance = json.asObject()["balance"]!!.asValue().doubleValue(),
            hardLimitAmount = json.asObject()["hardLimitAmount"]!!.asValue().doubleValue(),
            hasCardVerifiedAdmin = json.asObject()["hasCardVerifiedAdmin"]?.let { it.asValue().boolValue() },
            isTrial = json.asObject()["isTrial"]?.let { it.asValue().boolValue() },
            spentTrials = json.asObject()["spentTrials"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } },
            trialBasePlan = json.asObject()["trialBasePlan"]?.let { it.asValue().stringValue() },
        )

/**
 * svg is the only key and is required.
 */
internal suspend fun parse_QRCode(json: JsonElement, context: CallContext): QRCode =
    QRCode(
            svg = json.asObject()["svg"]!!.asValue().stringValue(),
        )

/**
 * Makes the same registry call as parse_Ref_TD_Team, with parse_TD_Team as the full-object reader,
 * and returns a non-null Ref<TD_Team>.
 */
internal suspend fun parse_RefNullable_TD_Team(json: JsonElement, context: CallContext): Ref<TD_Team> =
    context.registry.deserializeRef(json, context, ::parse_TD_Team)

/**
 * Passes ::parse_PR_Project to deserializeRef as the function for building a PR_Project; the
 * registry decides when to call it.
 */
internal suspend fun parse_Ref_PR_Project(json: JsonElement, context: CallContext): Ref<PR_Project> =
    context.registry.deserializeRef(json, context, ::parse_PR_Project)

@JvmName("parse_Ref_PR_Project_ext") internal suspend fun JsonElement.parse_Ref_PR_Project(context: CallContext): Ref<PR_Project> = parse_Ref_PR_Project(this, context)

/**
 * Like every parse_Ref_ function below, this one differs from the others only in the full-object
 * reader it passes to deserializeRef.
 */
internal suspend fun parse_Ref_PlainParameterRecord(json: JsonElement, context: CallContext): Ref<PlainParameterRecord> =
    context.registry.deserializeRef(json, context, ::parse_PlainParameterRecord)

/**
 * Full-object reader: parse_ProfileAbsencesRecord.
 */
internal suspend fun parse_Ref_ProfileAbsencesRecord(json: JsonElement, context: CallContext): Ref<ProfileAbsencesRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProfileAbsencesRecord)

/**
 * Full-object reader: parse_ProfileLocationsRecord.
 */
internal suspend fun parse_Ref_ProfileLocationsRecord(json: JsonElement, context: CallContext): Ref<ProfileLocationsRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProfileLocationsRecord)

/**
 * Full-object reader: parse_ProfileMembershipRecord.
 */
internal suspend fun parse_Ref_ProfileMembershipRecord(json: JsonElement, context: CallContext): Ref<ProfileMembershipRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProfileMembershipRecord)

/**
 * Full-object reader: parse_ProjectCollaboratorsRecord.
 */
internal suspend fun parse_Ref_ProjectCollaboratorsRecord(json: JsonElement, context: CallContext): Ref<ProjectCollaboratorsRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProjectCollaboratorsRecord)

/**
 * Full-object reader: parse_ProjectGuestRecord.
 */
internal suspend fun parse_Ref_ProjectGuestRecord(json: JsonElement, context: CallContext): Ref<ProjectGuestRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProjectGuestRecord)

/**
 * Full-object reader: parse_ProjectMembersRecord.
 */
internal suspend fun parse_Ref_ProjectMembersRecord(json: JsonElement, context: CallContext): Ref<ProjectMembersRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProjectMembersRecord)

/**
 * Full-object reader: parse_ProjectReposRecord.
 */
internal suspend fun parse_Ref_ProjectReposRecord(json: JsonElement, context: CallContext): Ref<ProjectReposRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProjectReposRecord)

/**
 * Full-object reader: parse_ProjectTagsRecord.
 */
internal suspend fun parse_Ref_ProjectTagsRecord(json: JsonElement, context: CallContext): Ref<ProjectTagsRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProjectTagsRecord)

/**
 * Full-object reader: parse_ProjectTeamMemberRecord.
 */
internal suspend fun parse_Ref_ProjectTeamMemberRecord(json: JsonElement, context: CallContext): Ref<ProjectTeamMemberRecord> =
    context.registry.deserializeRef(json, context, ::parse_ProjectTeamMemberRecord)

/**
 * Full-object reader: parse_PublicHolidayCalendarRecord.
 */
internal suspend fun parse_Ref_PublicHolidayCalendarRecord(json: JsonElement, context: CallContext): Ref<PublicHolidayCalendarRecord> =
    context.registry.deserializeRef(json, context, ::parse_PublicHolidayCalendarRecord)

/**
 * Full-object reader: parse_PublicHolidayRecord.
 */
internal suspend fun parse_Ref_PublicHolidayRecord(json: JsonElement, context: CallContext): Ref<PublicHolidayRecord> =
    context.registry.deserializeRef(json, context, ::parse_PublicHolidayRecord)

/**
 * Full-object reader: parse_SecretParameterRecord.
 */
internal suspend fun parse_Ref_SecretParameterRecord(json: JsonElement, context: CallContext): Ref<SecretParameterRecord> =
    context.registry.deserializeRef(json, context, ::parse_SecretParameterRecord)

/**
 * Full-object reader: parse_TD_Language.
 */
internal suspend fun parse_Ref_TD_Language(json: JsonElement, context: CallContext): Ref<TD_Language> =
    context.registry.deserializeRef(json, context, ::parse_TD_Language)

/**
 * Full-object reader: parse_TD_Location, which in turn reads its own parent through this function.
 */
internal suspend fun parse_Ref_TD_Location(json: JsonElement, context: CallContext): Ref<TD_Location> =
    context.registry.deserializeRef(json, context, ::parse_TD_Location)

/**
 * Full-object reader: parse_TD_LocationMapPoint.
 */
internal suspend fun parse_Ref_TD_LocationMapPoint(json: JsonElement, context: CallContext): Ref<TD_LocationMapPoint> =
    context.registry.deserializeRef(json, context, ::parse_TD_LocationMapPoint)

/**
 * Full-object reader: parse_TD_MemberProfile.
 */
internal suspend fun parse_Ref_TD_MemberProfile(json: JsonElement, context: CallContext): Ref<TD_MemberProfile> =
    context.registry.deserializeRef(json, context, ::parse_TD_MemberProfile)

/**
 * Full-object reader: parse_TD_Membership, which calls back into this function for editFor and
 * pendingEdit.
 */
internal suspend fun parse_Ref_TD_Membership(json: JsonElement, context: CallContext): Ref<TD_Membership> =
    context.registry.deserializeRef(json, context, ::parse_TD_Membership)

/**
 * Full-object reader: parse_TD_Role, which reads its parent through this function.
 */
internal suspend fun parse_Ref_TD_Role(json: JsonElement, context: CallContext): Ref<TD_Role> =
    context.registry.deserializeRef(json, context, ::parse_TD_Role)

/**
 * Full-object reader: parse_TD_Team, which reads its parent through this function.
 */
internal suspend fun parse_Ref_TD_Team(json: JsonElement, context: CallContext): Ref<TD_Team> =
    context.registry.deserializeRef(json, context, ::parse_TD_Team)

/**
 * Full-object reader: parse_TextDocumentRecord.
 */
internal suspend fun parse_Ref_TextDocumentRecord(json: JsonElement, context: CallContext): Ref<TextDocumentRecord> =
    context.registry.deserializeRef(json, context, ::parse_TextDocumentRecord)

/**
 * Full-object reader: parse_TodoItemRecord.
 */
internal suspend fun parse_Ref_TodoItemRecord(json: JsonElement, context: CallContext): Ref<TodoItemRecord> =
    context.registry.deserializeRef(json, context, ::parse_TodoItemRecord)

/**
 * Full-object reader: parse_Topic, which reads its parent through this function.
 */
internal suspend fun parse_Ref_Topic(json: JsonElement, context: CallContext): Ref<Topic> =
    context.registry.deserializeRef(json, context, ::parse_Topic)

/**
 * Full-object reader: parse_WebhookRecord.
 */
internal suspend fun parse_Ref_WebhookRecord(json: JsonElement, context: CallContext): Ref<WebhookRecord> =
    context.registry.deserializeRef(json, context, ::parse_WebhookRecord)

/**
 * days is a required array of dates, each rebuilt through aDate(asADatePresentation()).
 */
internal suspend fun parse_RemoteDaysEvent(json: JsonElement, context: CallContext): RemoteDaysEvent =
    RemoteDaysEvent(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
            days = json.asObject()["days"]!!.asArray().mapCatchWarning(log) { aDate(it.asADatePresentation()) },
        )

/**
 * users is a required array of plain values.
 */
internal suspend fun parse_RemoveUserSubscriptionUpdate(json: JsonElement, context: CallContext): RemoveUserSubscriptionUpdate =
    RemoveUserSubscriptionUpdate(
            users = json.asObject()["users"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * date is an optional raw number read with longValue(), not converted to a date-time; size is a
 * required long.
 */
internal suspend fun parse_RepositoryBundleUrl(json: JsonElement, context: CallContext): RepositoryBundleUrl =
    RepositoryBundleUrl(
            url = json.asObject()["url"]!!.asValue().stringValue(),
            size = json.asObject()["size"]!!.asValue().longValue(),
            date = json.asObject()["date"]?.let { it.asValue().longValue() },
        )

/**
 * Extension wrapper for parse_RepositoryBundleUrl, renamed on the JVM.
 */
@JvmName("parse_RepositoryBundleUrl_ext") internal suspend fun JsonElement.parse_RepositoryBundleUrl(context: CallContext): RepositoryBundleUrl = parse_RepositoryBundleUrl(this, context)

/**
 * date is required and parsed by parse_KDateTime. message, the author and committer fields,
 * authorProfile and temporaryId are optional.
 */
internal suspend fun parse_RepositoryCommitRecord(json: JsonElement, context: CallContext): RepositoryCommitRecord =
    RepositoryCommitRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            repositoryId = json.asObject()["repositoryId"]!!.asValue().stringValue(),
            repositoryName = json.asObject()["repositoryName"]!!.asValue().stringValue(),
            revision = json.asObject()["revision"]!!.asValue().stringValue(),
            message = json.asObject()["message"]?.let { it.asValue().stringValue() },
            date = parse_KDateTime(json.asObject()["date"]!!, context),
            authorName = json.asObject()["authorName"]?.let { it.asValue().stringValue() },
            authorEmail = json.asObject()["authorEmail"]?.let { it.asValue().stringValue() },
            committerName = json.asObject()["committerName"]?.let { it.asValue().stringValue() },
            committerEmail = json.asObject()["committerEmail"]?.let { it.asValue().stringValue() },
            authorProfile = json.asObject()["authorProfile"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Extension wrapper, renamed on the JVM to avoid the signature clash.
 */
@JvmName("parse_RepositoryCommitRecord_ext") internal suspend fun JsonElement.parse_RepositoryCommitRecord(context: CallContext): RepositoryCommitRecord = parse_RepositoryCommitRecord(this, context)

/**
 * All three keys are optional, so {} yields RepositoryUrls with three nulls.
 */
internal suspend fun parse_RepositoryUrls(json: JsonElement, context: CallContext): RepositoryUrls =
    RepositoryUrls(
            httpUrl = json.asObject()["httpUrl"]?.let { it.asValue().stringValue() },
            sshUrl = json.asObject()["sshUrl"]?.let { it.asValue().stringValue() },
            sshHost = json.asObject()["sshHost"]?.let { it.asValue().stringValue() },
        )

/**
 * Extension wrapper for parse_RepositoryUrls.
 */
@JvmName("parse_RepositoryUrls_ext") internal suspend fun JsonElement.parse_RepositoryUrls(context: CallContext): RepositoryUrls = parse_RepositoryUrls(this, context)

/**
 * mention and link are both required.
 */
internal suspend fun parse_ResolvedMentionLink(json: JsonElement, context: CallContext): ResolvedMentionLink =
    ResolvedMentionLink(
            mention = json.asObject()["mention"]!!.asValue().stringValue(),
            link = json.asObject()["link"]!!.asValue().stringValue(),
        )

/**
 * dependencies uses orEmpty(), so a missing key gives an empty list instead of null; status is
 * read through parse_RightStatus.
 */
internal suspend fun parse_RightDTO(json: JsonElement, context: CallContext): RightDTO =
    RightDTO(
            rightCode = json.asObject()["rightCode"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            status = parse_RightStatus(json.asObject()["status"]!!, context),
            dependencies = json.asObject()["dependencies"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() } }.orEmpty(),
        )

/**
 * description and group are optional; rightCode and title are required.
 */
internal suspend fun parse_RightDescriptorDTO(json: JsonElement, context: CallContext): RightDescriptorDTO =
    RightDescriptorDTO(
            rightCode = json.asObject()["rightCode"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            group = json.asObject()["group"]?.let { it.asValue().stringValue() },
        )

/**
 * code is optional; type is resolved by parse_PermissionRoleType.
 */
internal suspend fun parse_RoleDTO(json: JsonElement, context: CallContext): RoleDTO =
    RoleDTO(
            roleId = json.asObject()["roleId"]!!.asValue().stringValue(),
            code = json.asObject()["code"]?.let { it.asValue().stringValue() },
            name = json.asObject()["name"]!!.asValue().stringValue(),
            type = parse_PermissionRoleType(json.asObject()["type"]!!, context),
        )

/**
 * reservedDomains is copied into an Array with toTypedArray(); orgMode goes through
 * parse_COrgMode.
 */
internal suspend fun parse_RoutingSettings(json: JsonElement, context: CallContext): RoutingSettings =
    RoutingSettings(
            orgMode = parse_COrgMode(json.asObject()["orgMode"]!!, context),
            reservedDomains = json.asObject()["reservedDomains"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray(),
            baseDomain = json.asObject()["baseDomain"]!!.asValue().stringValue(),
        )

/**
 * label is a ref resolved by parse_Ref_SavedMessageLabel, and updated is a raw long.
 */
internal suspend fun parse_SavedMessagesLabelInfo(json: JsonElement, context: CallContext): SavedMessagesLabelInfo =
    SavedMessagesLabelInfo(
            label = parse_Ref_SavedMessageLabel(json.asObject()["label"]!!, context),
            updated = json.asObject()["updated"]!!.asValue().longValue(),
            messagesCount = json.asObject()["messagesCount"]!!.asValue().intValue(),
        )

/**
 * parentGroups and entityKey are required; filter, filterBuilder and the feature names are
 * optional.
 */
internal suspend fun parse_SearchAreaModel(json: JsonElement, context: CallContext): SearchAreaModel =
    SearchAreaModel(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            displayName = json.asObject()["displayName"]?.let { it.asValue().stringValue() },
            parentGroups = json.asObject()["parentGroups"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
            filter = json.asObject()["filter"]?.let { parse_FTSQueryFilter(it, context) },
            filterBuilder = json.asObject()["filterBuilder"]?.let { parse_FTSQueryFilterBuilder(it, context) },
            entityKey = json.asObject()["entityKey"]!!.asValue().boolValue(),
            enabledFeatureName = json.asObject()["enabledFeatureName"]?.let { it.asValue().stringValue() },
            disabledFeatureName = json.asObject()["disabledFeatureName"]?.let { it.asValue().stringValue() },
            additional = json.asObject()["additional"]?.let { it.asValue().boolValue() },
            reorderOnClient = json.asObject()["reorderOnClient"]?.let { it.asValue().boolValue() },
        )

/**
 * id, archived, bundleId, key and arenaId are required; there is no value key to read.
 */
internal suspend fun parse_SecretParameterRecord(json: JsonElement, context: CallContext): SecretParameterRecord =
    SecretParameterRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            bundleId = json.asObject()["bundleId"]!!.asValue().stringValue(),
            key = json.asObject()["key"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            createdAt = json.asObject()["createdAt"]?.let { aDateTime(it.asValue().longValue()) },
            createdBy = json.asObject()["createdBy"]?.let { parse_CPrincipal(it, context) },
            updatedAt = json.asObject()["updatedAt"]?.let { aDateTime(it.asValue().longValue()) },
            updatedBy = json.asObject()["updatedBy"]?.let { parse_CPrincipal(it, context) },
            protected = json.asObject()["protected"]?.let { it.asValue().boolValue() },
            secretReference = json.asObject()["secretReference"]?.let { it.asValue().stringValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * users is a required array of plain values.
 */
internal suspend fun parse_SetUsersSubscriptionUpdate(json: JsonElement, context: CallContext): SetUsersSubscriptionUpdate =
    SetUsersSubscriptionUpdate(
            users = json.asObject()["users"]!!.asArray().mapCatchWarning(log) { it.asValue().stringValue() },
        )

/**
 * Abstract setting resolved by the registry from the whole object.
 */
internal suspend fun parse_Setting(json: JsonElement, context: CallContext): Setting =
    context.registry.deserialize<Setting>(json.asObject(), context)

internal suspend fun parse_SettingsValue(json: JsonElement, context: CallContext): SettingsValue =
    SettingsValue(
            emailNotificationsEnabled = json.asObject()["emailNotificationsEnabled"]!!.asValue().boolValue(),
            firstDayOfWeek = parse_Weekday(json.asObject()["firstDayOfWeek"]!!, context),
            darkTheme = json.asObject()["darkTheme"]?.let { parse_DarkTheme(it, context) },
            themeName = json.asObject()["themeName"]?.let { it.asValue().stringValue() },
            calendarView = json.asObject()["calendarView"]?.let { it.asValue().stringValue() },
            notificationEmail = json.asObject()["notificationEmail"]?.let { parse_TD_ProfileEmail(it, context) },
            draftType = json.asObject()["draftType"]?.let { parse_DraftDocumentType(it, context) },
            todoFilters = json.asObject()["todoFilters"]?.let { it.asValue().boolValue() },
            defaultProject = json.asObject()["defaultProject"]?.let { parse_Ref_PR_Project(it, context) },
        )

/**
 * fragments and hasFilteredFragments are required; left and right are optional.
 */
internal suspend fun parse_SideBySideDiff(json: JsonElement, context: CallContext): SideBySideDiff =
    SideBySideDiff(
            fragments = json.asObject()["fragments"]!!.asArray().mapCatchWarning(log) { parse_SideBySideDiffFragment(it, context) },
            left = json.asObject()["left"]?.let { parse_FileContent(it, context) },
            right = json.asObject()["right"]?.let { parse_FileContent(it, context) },
            hasFilteredFragments = json.asObject()["hasFilteredFragments"]!!.asValue().boolValue(),
        )

/**
 * All four bounds are required integers.
 */
internal suspend fun parse_SideBySideDiffFragment(json: JsonElement, context: CallContext): SideBySideDiffFragment =
    SideBySideDiffFragment(
            leftStart = json.asObject()["leftStart"]!!.asValue().intValue(),
            leftEnd = json.asObject()["leftEnd"]!!.asValue().intValue(),
            rightStart = json.asObject()["rightStart"]!!.asValue().intValue(),
            rightEnd = json.asObject()["rightEnd"]!!.asValue().intValue(),
        )

/**
 * value is required and resolved by parse_SkinTone.
 */
internal suspend fun parse_SkinToneSettingDTO(json: JsonElement, context: CallContext): SkinToneSettingDTO =
    SkinToneSettingDTO(
            value = parse_SkinTone(json.asObject()["value"]!!, context),
        )

/**
 * All five keys are required; encryption goes through parse_EmailProtocolEncryption.
 */
internal suspend fun parse_SmtpConfiguration(json: JsonElement, context: CallContext): SmtpConfiguration =
    SmtpConfiguration(
            encryption = parse_EmailProtocolEncryption(json.asObject()["encryption"]!!, context),
            host = json.asObject()["host"]!!.asValue().stringValue(),
            port = json.asObject()["port"]!!.asValue().intValue(),
            username = json.asObject()["username"]!!.asValue().stringValue(),
            fromAddress = json.asObject()["fromAddress"]!!.asValue().stringValue(),
        )

/**
 * configuration nests a full SmtpConfiguration and is required even when isEnabled is false.
 */
internal suspend fun parse_SmtpSettings(json: JsonElement, context: CallContext): SmtpSettings =
    SmtpSettings(
            isEnabled = json.asObject()["isEnabled"]!!.asValue().boolValue(),
            configuration = parse_SmtpConfiguration(json.asObject()["configuration"]!!, context),
        )

/**
 * Builds a new SpaceNewsFeed without reading json.
 */
internal suspend fun parse_SpaceNewsFeed(json: JsonElement, context: CallContext): SpaceNewsFeed =
    SpaceNewsFeed()

/**
 * Both keys are optional.
 */
internal suspend fun parse_SpaceNewsFeedChannel(json: JsonElement, context: CallContext): SpaceNewsFeedChannel =
    SpaceNewsFeedChannel(
            notificationDefaults = json.asObject()["notificationDefaults"]?.let { parse_ChannelSpecificDefaults(it, context) },
            supportReplies = json.asObject()["supportReplies"]?.let { it.asValue().boolValue() },
        )

/**
 * projectKey nests a ProjectKey object; spacePortUrl is required text.
 */
internal suspend fun parse_SpacePortMapping(json: JsonElement, context: CallContext): SpacePortMapping =
    SpacePortMapping(
            projectKey = parse_ProjectKey(json.asObject()["projectKey"]!!, context),
            spacePortUrl = json.asObject()["spacePortUrl"]!!.asValue().stringValue(),
        )

/**
 * Returns the singleton object without reading json.
 */
internal suspend fun parse_SubscribeToAllSubscriptionUpdate(json: JsonElement, context: CallContext): SubscribeToAllSubscriptionUpdate =
    SubscribeToAllSubscriptionUpdate

/**
 * subscription is required and read by parse_CustomGenericSubscriptionIn.
 */
internal suspend fun parse_SubscriptionDTO(json: JsonElement, context: CallContext): SubscriptionDTO =
    SubscriptionDTO(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            subscription = parse_CustomGenericSubscriptionIn(json.asObject()["subscription"]!!, context),
        )

/**
 * Abstract filter resolved by the registry.
 */
internal suspend fun parse_SubscriptionFilterIn(json: JsonElement, context: CallContext): SubscriptionFilterIn =
    context.registry.deserialize<SubscriptionFilterIn>(json.asObject(), context)

/**
 * etag, data and hasMore are all required, unlike Batch, whose totalCount may be missing.
 */
internal suspend fun parse_SyncBatch_Ref_TD_Membership(json: JsonElement, context: CallContext): SyncBatch<Ref<TD_Membership>> =
    SyncBatch(
            etag = json.asObject()["etag"]!!.asValue().stringValue(),
            data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Membership(it, context) },
            hasMore = json.asObject()["hasMore"]!!.asValue().boolValue(),
        )

/**
 * Has the same SyncBatch layout for team refs.
 */
internal suspend fun parse_SyncBatch_Ref_TD_Team(json: JsonElement, context: CallContext): SyncBatch<Ref<TD_Team>> =
    SyncBatch(
            etag = json.asObject()["etag"]!!.asValue().stringValue(),
            data = json.asObject()["data"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_Team(it, context) },
            hasMore = json.asObject()["hasMore"]!!.asValue().boolValue(),
        )

/**
 * Only temporaryId may be missing.
 */
internal suspend fun parse_TD_Language(json: JsonElement, context: CallContext): TD_Language =
    TD_Language(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            code = json.asObject()["code"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            nativeName = json.asObject()["nativeName"]!!.asValue().stringValue(),
            firstNameTitle = json.asObject()["firstNameTitle"]!!.asValue().stringValue(),
            lastNameTitle = json.asObject()["lastNameTitle"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Extension wrapper for parse_TD_Language, renamed on the JVM.
 */
@JvmName("parse_TD_Language_ext") internal suspend fun JsonElement.parse_TD_Language(context: CallContext): TD_Language = parse_TD_Language(this, context)

/**
 * workdays, when present, becomes an Array via toTypedArray(); tz goes through parse_ATimeZone.
 */
internal suspend fun parse_TD_Location(json: JsonElement, context: CallContext): TD_Location =
    TD_Location(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            parent = json.asObject()["parent"]?.let { parse_Ref_TD_Location(it, context) },
            tz = json.asObject()["tz"]?.let { parse_ATimeZone(it, context) },
            workdays = json.asObject()["workdays"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().intValue() }.toTypedArray() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * name is the only key.
 */
internal suspend fun parse_TD_LocationEquipmentType(json: JsonElement, context: CallContext): TD_LocationEquipmentType =
    TD_LocationEquipmentType(
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * All four keys are required.
 */
internal suspend fun parse_TD_LocationEquipmentTypeRecord(json: JsonElement, context: CallContext): TD_LocationEquipmentTypeRecord =
    TD_LocationEquipmentTypeRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * points is a required array of map-point refs; pictureId is optional.
 */
internal suspend fun parse_TD_LocationMap(json: JsonElement, context: CallContext): TD_LocationMap =
    TD_LocationMap(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            location = parse_Ref_TD_Location(json.asObject()["location"]!!, context),
            pictureId = json.asObject()["pictureId"]?.let { it.asValue().stringValue() },
            points = json.asObject()["points"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_LocationMapPoint(it, context) },
        )

/**
 * All four keys are required; x and y are read with intValue().
 */
internal suspend fun parse_TD_LocationMapPoint(json: JsonElement, context: CallContext): TD_LocationMapPoint =
    TD_LocationMapPoint(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            x = json.asObject()["x"]!!.asValue().intValue(),
            y = json.asObject()["y"]!!.asValue().intValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * location and membersCount are both required.
 */
internal suspend fun parse_TD_LocationStats(json: JsonElement, context: CallContext): TD_LocationStats =
    TD_LocationStats(
            location = parse_Ref_TD_Location(json.asObject()["location"]!!, context),
            membersCount = json.asObject()["membersCount"]!!.asValue().intValue(),
        )

/**
 * since and till are optional dates; there is no arenaId to read.
 */
internal suspend fun parse_TD_MemberLocation(json: JsonElement, context: CallContext): TD_MemberLocation =
    TD_MemberLocation(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            member = parse_Ref_TD_MemberProfile(json.asObject()["member"]!!, context),
            location = parse_Ref_TD_Location(json.asObject()["location"]!!, context),
            since = json.asObject()["since"]?.let { aDate(it.asADatePresentation()) },
            till = json.asObject()["till"]?.let { aDate(it.asADatePresentation()) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
        )

/**
 * Reads required keys with !! and optional ones through ?.let. suspendedAt and leftAt come from
 * longValue() via aDateTime, while joined comes from asADatePresentation() via aDate.
 */
internal suspend fun parse_TD_MemberProfile(json: JsonElement, context: CallContext): TD_MemberProfile =
    TD_MemberProfile(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            username = json.asObject()["username"]!!.asValue().stringValue(),
            name = parse_TD_ProfileName(json.asObject()["name"]!!, context),
            speaksEnglish = json.asObject()["speaksEnglish"]!!.asValue().boolValue(),
            smallAvatar = json.asObject()["smallAvatar"]?.let { it.asValue().stringValue() },
            avatar = json.asObject()["avatar"]?.let { it.asValue().stringValue() },
            profilePicture = json.asObject()["profilePicture"]?.let { it.asValue().stringValue() },
            languages = json.asObject()["languages"]!!.asArray().mapCatchWarning(log) { parse_TD_ProfileLanguage(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            notAMember = json.asObject()["notAMember"]!!.asValue().boolValue(),
            suspended = json.asObject()["suspended"]?.let { it.asValue().boolValue() },
            suspendedAt = json.asObject()["suspendedAt"]?.let { aDateTime(it.asValue().longValue()) },
            joined = json.asObject()["joined"]?.let { aDate(it.asADatePresentation()) },
            leftAt = json.asObject()["leftAt"]?.let { aDateTime(it.asValue().longValue()) },
            external = json.asObject()["external"]?.let { it.asValue().boolValue() },
            externalLight = json.asObject()["externalLight"]?.let { it.asValue().boolValue() },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Extension wrapper for parse_TD_MemberProfile, renamed on the JVM.
 */
@JvmName("parse_TD_MemberProfile_ext") internal suspend fun JsonElement.parse_TD_MemberProfile(context: CallContext): TD_MemberProfile = parse_TD_MemberProfile(this, context)

/**
 * team is optional, so a member without a team yields a null team ref.
 */
internal suspend fun parse_TD_MemberWithTeam(json: JsonElement, context: CallContext): TD_MemberWithTeam =
    TD_MemberWithTeam(
            member = parse_Ref_TD_MemberProfile(json.asObject()["member"]!!, context),
            team = json.asObject()["team"]?.let { parse_Ref_TD_Team(it, context) },
        )

/**
 * member, team, role, lead, requiresApproval, archived and arenaId are required; the dates and the
 * remaining refs are optional.
 */
internal suspend fun parse_TD_Membership(json: JsonElement, context: CallContext): TD_Membership =
    TD_Membership(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            member = parse_Ref_TD_MemberProfile(json.asObject()["member"]!!, context),
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
            role = parse_Ref_TD_Role(json.asObject()["role"]!!, context),
            lead = json.asObject()["lead"]!!.asValue().boolValue(),
            manager = json.asObject()["manager"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            since = json.asObject()["since"]?.let { aDate(it.asADatePresentation()) },
            till = json.asObject()["till"]?.let { aDate(it.asADatePresentation()) },
            activeSince = json.asObject()["activeSince"]?.let { aDateTime(it.asValue().longValue()) },
            activeTill = json.asObject()["activeTill"]?.let { aDateTime(it.asValue().longValue()) },
            requiresApproval = json.asObject()["requiresApproval"]!!.asValue().boolValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            editFor = json.asObject()["editFor"]?.let { parse_Ref_TD_Membership(it, context) },
            pendingEdit = json.asObject()["pendingEdit"]?.let { parse_Ref_TD_Membership(it, context) },
            approver = json.asObject()["approver"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * verified is null when missing.
 */
internal suspend fun parse_TD_ProfileEmail(json: JsonElement, context: CallContext): TD_ProfileEmail =
    TD_ProfileEmail(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            email = json.asObject()["email"]!!.asValue().stringValue(),
            verified = json.asObject()["verified"]?.let { it.asValue().boolValue() },
        )

/**
 * language is required; name and languageCode are optional.
 */
internal suspend fun parse_TD_ProfileLanguage(json: JsonElement, context: CallContext): TD_ProfileLanguage =
    TD_ProfileLanguage(
            name = json.asObject()["name"]?.let { parse_TD_ProfileName(it, context) },
            language = parse_Ref_TD_Language(json.asObject()["language"]!!, context),
            languageCode = json.asObject()["languageCode"]?.let { it.asValue().stringValue() },
        )

/**
 * firstName and lastName are both required.
 */
internal suspend fun parse_TD_ProfileName(json: JsonElement, context: CallContext): TD_ProfileName =
    TD_ProfileName(
            firstName = json.asObject()["firstName"]!!.asValue().stringValue(),
            lastName = json.asObject()["lastName"]!!.asValue().stringValue(),
        )

/**
 * parent and temporaryId are optional.
 */
internal suspend fun parse_TD_Role(json: JsonElement, context: CallContext): TD_Role =
    TD_Role(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            parent = json.asObject()["parent"]?.let { parse_Ref_TD_Role(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * members, teams and locations are required counts read with intValue().
 */
internal suspend fun parse_TD_Stats(json: JsonElement, context: CallContext): TD_Stats =
    TD_Stats(
            members = json.asObject()["members"]!!.asValue().intValue(),
            teams = json.asObject()["teams"]!!.asValue().intValue(),
            locations = json.asObject()["locations"]!!.asValue().intValue(),
        )

/**
 * description is required; emails becomes an Array when present.
 */
internal suspend fun parse_TD_Team(json: JsonElement, context: CallContext): TD_Team =
    TD_Team(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            description = json.asObject()["description"]!!.asValue().stringValue(),
            parent = json.asObject()["parent"]?.let { parse_Ref_TD_Team(it, context) },
            emails = json.asObject()["emails"]?.let { it.asArray().mapCatchWarning(log) { it.asValue().stringValue() }.toTypedArray() },
            channelId = json.asObject()["channelId"]?.let { it.asValue().stringValue() },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            disbanded = json.asObject()["disbanded"]?.let { it.asValue().boolValue() },
            disbandedAt = json.asObject()["disbandedAt"]?.let { aDate(it.asADatePresentation()) },
            externalId = json.asObject()["externalId"]?.let { it.asValue().stringValue() },
            defaultManager = json.asObject()["defaultManager"]?.let { parse_Ref_TD_MemberProfile(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * Extension wrapper for parse_TD_Team, renamed on the JVM.
 */
@JvmName("parse_TD_Team_ext") internal suspend fun JsonElement.parse_TD_Team(context: CallContext): TD_Team = parse_TD_Team(this, context)

/**
 * All three keys are required.
 */
internal suspend fun parse_TD_TeamMemberAvailabilityStats(json: JsonElement, context: CallContext): TD_TeamMemberAvailabilityStats =
    TD_TeamMemberAvailabilityStats(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
            available = json.asObject()["available"]!!.asValue().intValue(),
            absent = json.asObject()["absent"]!!.asValue().intValue(),
        )

/**
 * All three keys are required.
 */
internal suspend fun parse_TD_TeamStats(json: JsonElement, context: CallContext): TD_TeamStats =
    TD_TeamStats(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
            directMembers = json.asObject()["directMembers"]!!.asValue().intValue(),
            totalMembers = json.asObject()["totalMembers"]!!.asValue().intValue(),
        )

/**
 * issueId is required and read by parse_GenericIssueId.
 */
internal suspend fun parse_TargetStatusForLinkedIssue(json: JsonElement, context: CallContext): TargetStatusForLinkedIssue =
    TargetStatusForLinkedIssue(
            issueId = parse_GenericIssueId(json.asObject()["issueId"]!!, context),
            targetStatusId = json.asObject()["targetStatusId"]?.let { it.asValue().stringValue() },
        )

/**
 * Extension wrapper for parse_TargetStatusForLinkedIssue.
 */
@JvmName("parse_TargetStatusForLinkedIssue_ext") internal suspend fun JsonElement.parse_TargetStatusForLinkedIssue(context: CallContext): TargetStatusForLinkedIssue = parse_TargetStatusForLinkedIssue(this, context)

/**
 * ref is the single required team ref.
 */
internal suspend fun parse_TeamHitDetails(json: JsonElement, context: CallContext): TeamHitDetails =
    TeamHitDetails(
            ref = parse_Ref_TD_Team(json.asObject()["ref"]!!, context),
        )

/**
 * team is read as a ref.
 */
internal suspend fun parse_TeamPermissionContext(json: JsonElement, context: CallContext): TeamPermissionContext =
    TeamPermissionContext(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
        )

/**
 * team is read as plain text, not as a ref.
 */
internal suspend fun parse_TeamPermissionContextIdentifier(json: JsonElement, context: CallContext): TeamPermissionContextIdentifier =
    TeamPermissionContextIdentifier(
            team = json.asObject()["team"]!!.asValue().stringValue(),
        )

/**
 * type is required; attachments is null when missing.
 */
internal suspend fun parse_TextDocument(json: JsonElement, context: CallContext): TextDocument =
    TextDocument(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            type = parse_DraftDocumentType(json.asObject()["type"]!!, context),
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
        )

/**
 * All three keys are optional.
 */
internal suspend fun parse_TextDocumentBodyInfo(json: JsonElement, context: CallContext): TextDocumentBodyInfo =
    TextDocumentBodyInfo(
            textDocument = json.asObject()["textDocument"]?.let { parse_Ref_TextDocumentRecord(it, context) },
            textDocumentId = json.asObject()["textDocumentId"]?.let { it.asValue().stringValue() },
            textType = json.asObject()["textType"]?.let { parse_DraftDocumentType(it, context) },
        )

/**
 * All four keys are optional.
 */
internal suspend fun parse_TextDocumentBodyResetIn(json: JsonElement, context: CallContext): TextDocumentBodyResetIn =
    TextDocumentBodyResetIn(
            type = json.asObject()["type"]?.let { parse_DraftDocumentType(it, context) },
            docContent = json.asObject()["docContent"]?.let { parse_TextDocumentContent(it, context) },
            model = json.asObject()["model"]?.let { it.asValue().stringValue() },
            markdown = json.asObject()["markdown"]?.let { it.asValue().stringValue() },
        )

/**
 * docContent is required and resolved through the registry.
 */
internal suspend fun parse_TextDocumentBodyUpdateIn(json: JsonElement, context: CallContext): TextDocumentBodyUpdateIn =
    TextDocumentBodyUpdateIn(
            docContent = parse_TextDocumentContent(json.asObject()["docContent"]!!, context),
        )

/**
 * Abstract document content resolved by the registry.
 */
internal suspend fun parse_TextDocumentContent(json: JsonElement, context: CallContext): TextDocumentContent =
    context.registry.deserialize<TextDocumentContent>(json.asObject(), context)

/**
 * Both keys are required.
 */
internal suspend fun parse_TextDocumentHttpBody(json: JsonElement, context: CallContext): TextDocumentHttpBody =
    TextDocumentHttpBody(
            docContent = parse_TextDocumentContent(json.asObject()["docContent"]!!, context),
            attachments = json.asObject()["attachments"]!!.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) },
        )

/**
 * attachments and mentions are each null when missing.
 */
internal suspend fun parse_TextDocumentRecord(json: JsonElement, context: CallContext): TextDocumentRecord =
    TextDocumentRecord(
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            type = parse_DraftDocumentType(json.asObject()["type"]!!, context),
            attachments = json.asObject()["attachments"]?.let { it.asArray().mapCatchWarning(log) { parse_AttachmentInfo(it, context) } },
            mentions = json.asObject()["mentions"]?.let { it.asArray().mapCatchWarning(log) { parse_ResolvedMentionLink(it, context) } },
        )

/**
 * usage and limit are required integers.
 */
internal suspend fun parse_TierEntityUsage(json: JsonElement, context: CallContext): TierEntityUsage =
    TierEntityUsage(
            usage = json.asObject()["usage"]!!.asValue().intValue(),
            limit = json.asObject()["limit"]!!.asValue().intValue(),
        )

/**
 * limits is required and read by parse_Map_String_Long.
 */
internal suspend fun parse_TierFeatureLimits(json: JsonElement, context: CallContext): TierFeatureLimits =
    TierFeatureLimits(
            limits = parse_Map_String_Long(json.asObject()["limits"]!!, context),
        )

/**
 * plan nests a full PurchasedBillingPlan and is required. The guest, member and collaborator
 * counts, guestCost and storageAllocationB are optional, and every other usage and cost figure is
 * required.
 */
internal suspend fun parse_TodayBillingReport(json: JsonElement, context: CallContext): TodayBillingReport =
    TodayBillingReport(
            plan = parse_PurchasedBillingPlan(json.asObject()["plan"]!!, context),
            activeUsers = json.asObject()["activeUsers"]!!.asValue().intValue(),
            userUsage = json.asObject()["userUsage"]!!.asValue().intValue(),
            userCost = json.asObject()["userCost"]!!.asValue().doubleValue(),
            activeGuests = json.asObject()["activeGuests"]?.let { it.asValue().intValue() },
            paidActiveGuests = json.asObject()["paidActiveGuests"]?.let { it.asValue().intValue() },
            freeActiveGuests = json.asObject()["freeActiveGuests"]?.let { it.asValue().intValue() },
            guestCost = json.asObject()["guestCost"]?.let { it.asValue().doubleValue() },
            activeMembers = json.asObject()["activeMembers"]?.let { it.asValue().intValue() },
            activeLegacyExternalCollaborators = json.asObject()["activeLegacyExternalCollaborators"]?.let { it.asValue().intValue() },
            activeExternalCollaborators = json.asObject()["activeExternalCollaborators"]?.let { it.asValue().intValue() },
            storageAllocationB = json.asObject()["storageAllocationB"]?.let { it.asValue().longValue() },
            storageTotalUsage = json.asObject()["storageTotalUsage"]!!.asValue().longValue(),
            storageCost = json.asObject()["storageCost"]!!.asValue().doubleValue(),
            bandwidthTotalUsage = json.asObject()["bandwidthTotalUsage"]!!.asValue().longValue(),
            bandwidthCost = json.asObject()["bandwidthCost"]!!.asValue().doubleValue(),
            ciUsage = json.asObject()["ciUsage"]!!.asValue().longValue(),
            ciCost = json.asObject()["ciCost"]!!.asValue().doubleValue(),
            appUsage = json.asObject()["appUsage"]!!.asValue().longValue(),
            chatUsage = json.asObject()["chatUsage"]!!.asValue().longValue(),
            totalCost = json.asObject()["totalCost"]!!.asValue().doubleValue(),
        )

/**
 * tempId is required; id is optional.
 */
internal suspend fun parse_TodoAnchor(json: JsonElement, context: CallContext): TodoAnchor =
    TodoAnchor(
            id = json.asObject()["id"]?.let { it.asValue().stringValue() },
            tempId = json.asObject()["tempId"]!!.asValue().stringValue(),
        )

/**
 * originalText and text are required; kind, principal, time, extId and unfurls are optional.
 */
internal suspend fun parse_TodoContent(json: JsonElement, context: CallContext): TodoContent =
    TodoContent(
            originalText = json.asObject()["originalText"]!!.asValue().stringValue(),
            link = json.asObject()["link"]?.let { it.asValue().stringValue() },
            kind = json.asObject()["kind"]?.let { parse_TodoItemContentKind(it, context) },
            principal = json.asObject()["principal"]?.let { parse_CPrincipal(it, context) },
            time = json.asObject()["time"]?.let { it.asValue().longValue() },
            text = json.asObject()["text"]!!.asValue().stringValue(),
            extId = json.asObject()["extId"]?.let { it.asValue().stringValue() },
            unfurls = json.asObject()["unfurls"]?.let { it.asArray().mapCatchWarning(log) { parse_Unfurl(it, context) } },
        )

internal suspend fun parse_TodoItemContent(json: JsonElement, context: CallContext): TodoItemContent =
    context.registry.deserialize<TodoItemContent>(json.asObject(), context)

/**
 * Enum read by name with valueOf.
 */
internal suspend fun parse_TodoItemContentKind(json: JsonElement, context: CallContext): TodoItemContentKind =
    TodoItemContentKind.valueOf(json.asValue().stringValue())

/**
 * text is required.
 */
internal suspend fun parse_TodoItemContentMdText(json: JsonElement, context: CallContext): TodoItemContentMdText =
    TodoItemContentMdText(
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )

/**
 * text is required.
 */
internal suspend fun parse_TodoItemContentText(json: JsonElement, context: CallContext): TodoItemContentText =
    TodoItemContentText(
            text = json.asObject()["text"]!!.asValue().stringValue(),
        )

/**
 * temporaryId, created, updated, content and _status are required along with id, archived and
 * arenaId.
 */
internal suspend fun parse_TodoItemRecord(json: JsonElement, context: CallContext): TodoItemRecord =
    TodoItemRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            created = aDateTime(json.asObject()["created"]!!.asValue().longValue()),
            updated = aDateTime(json.asObject()["updated"]!!.asValue().longValue()),
            content = parse_TodoItemContent(json.asObject()["content"]!!, context),
            _status = json.asObject()["_status"]!!.asValue().stringValue(),
            dueDate = json.asObject()["dueDate"]?.let { aDate(it.asADatePresentation()) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            dueTime = json.asObject()["dueTime"]?.let { aDateTime(it.asValue().longValue()) },
            notificationRequired = json.asObject()["notificationRequired"]?.let { it.asValue().boolValue() },
        )

internal suspend fun parse_TodoListRecord(json: JsonElement, context: CallContext): TodoListRecord =
    TodoListRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            items = json.asObject()["items"]!!.asArray().mapCatchWarning(log) { parse_Ref_TodoItemRecord(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Dispatches on "AddNewItem" or "EditItemDue"; any other name fails through error(). Both branches
 * require id.
 */
internal suspend fun parse_TodoModification(json: JsonElement, context: CallContext): TodoModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "AddNewItem" -> TodoModification.AddNewItem(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            content = json.asObject()["content"]?.let { parse_TodoItemContent(it, context) },
            contentMarkdown = json.asObject()["contentMarkdown"]?.let { it.asValue().stringValue() },
            dueDate = json.asObject()["dueDate"]?.let { aDate(it.asADatePresentation()) },
            dueTime = json.asObject()["dueTime"]?.let { aDateTime(it.asValue().longValue()) },
        )
        "EditItemDue" -> TodoModification.EditItemDue(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            dueDate = json.asObject()["dueDate"]?.let { aDate(it.asADatePresentation()) },
            dueTime = json.asObject()["dueTime"]?.let { aDateTime(it.asValue().longValue()) },
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * key and isEnabled are both required.
 */
internal suspend fun parse_ToggleState(json: JsonElement, context: CallContext): ToggleState =
    ToggleState(
            key = json.asObject()["key"]!!.asValue().stringValue(),
            isEnabled = json.asObject()["isEnabled"]!!.asValue().boolValue(),
        )

/**
 * toggledOrderedItems and archived are required; temporaryId is optional.
 */
internal suspend fun parse_ToggleableOrderableStateRecord(json: JsonElement, context: CallContext): ToggleableOrderableStateRecord =
    ToggleableOrderableStateRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
            toggledOrderedItems = json.asObject()["toggledOrderedItems"]!!.asArray().mapCatchWarning(log) { parse_ToggleState(it, context) },
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            temporaryId = json.asObject()["temporaryId"]?.let { it.asValue().stringValue() },
        )

/**
 * value nests a pinned item and is required with isEnabled.
 */
internal suspend fun parse_ToggleableProjectFeaturePinnedItem(json: JsonElement, context: CallContext): ToggleableProjectFeaturePinnedItem =
    ToggleableProjectFeaturePinnedItem(
            value = parse_ProjectFeaturePinnedItem(json.asObject()["value"]!!, context),
            isEnabled = json.asObject()["isEnabled"]!!.asValue().boolValue(),
        )

/**
 * feature and items are both required.
 */
internal suspend fun parse_ToggleableProjectFeaturePins(json: JsonElement, context: CallContext): ToggleableProjectFeaturePins =
    ToggleableProjectFeaturePins(
            feature = parse_ProjectFeature(json.asObject()["feature"]!!, context),
            items = json.asObject()["items"]!!.asArray().mapCatchWarning(log) { parse_ToggleableProjectFeaturePinnedItem(it, context) },
        )

/**
 * tag is required.
 */
internal suspend fun parse_TopLevelContextData(json: JsonElement, context: CallContext): TopLevelContextData =
    TopLevelContextData(
            tag = json.asObject()["tag"]!!.asValue().stringValue(),
        )

/**
 * tag is required.
 */
internal suspend fun parse_TopLevelGotoContext(json: JsonElement, context: CallContext): TopLevelGotoContext =
    TopLevelGotoContext(
            tag = json.asObject()["tag"]!!.asValue().stringValue(),
        )

/**
 * temporaryId is required here; parent and project are optional refs.
 */
internal suspend fun parse_Topic(json: JsonElement, context: CallContext): Topic =
    Topic(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            temporaryId = json.asObject()["temporaryId"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            parent = json.asObject()["parent"]?.let { parse_Ref_Topic(it, context) },
            project = json.asObject()["project"]?.let { parse_Ref_PR_Project(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * responsible is a required array of profile refs.
 */
internal suspend fun parse_TopicsResponsibleRecord(json: JsonElement, context: CallContext): TopicsResponsibleRecord =
    TopicsResponsibleRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            responsible = json.asObject()["responsible"]!!.asArray().mapCatchWarning(log) { parse_Ref_TD_MemberProfile(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * Both branches read the same tutorial key through parse_Tutorial; the className alone picks Skip
 * or Complete.
 */
internal suspend fun parse_TutorialModification(json: JsonElement, context: CallContext): TutorialModification =
    when (val className = json.asObject()["className"]?.asValue()?.stringValue() ?: error("Class name is not found")) {
        "Skip" -> TutorialModification.Skip(
            tutorial = parse_Tutorial(json.asObject()["tutorial"]!!, context),
        )
        "Complete" -> TutorialModification.Complete(
            tutorial = parse_Tutorial(json.asObject()["tutorial"]!!, context),
        )
        else -> error("Class name $className is not recognized")
    }

/**
 * unfurl and id are required; onlyVisibleToYou is optional.
 */
internal suspend fun parse_UnfurlAttachment(json: JsonElement, context: CallContext): UnfurlAttachment =
    UnfurlAttachment(
            unfurl = parse_Unfurl(json.asObject()["unfurl"]!!, context),
            id = json.asObject()["id"]!!.asValue().stringValue(),
            onlyVisibleToYou = json.asObject()["onlyVisibleToYou"]?.let { it.asValue().boolValue() },
        )

/**
 * Enum read by name with valueOf.
 */
internal suspend fun parse_UnfurlDateTimeFormat(json: JsonElement, context: CallContext): UnfurlDateTimeFormat =
    UnfurlDateTimeFormat.valueOf(json.asValue().stringValue())

/**
 * Enum read by name with valueOf.
 */
internal suspend fun parse_UnfurlDateTimeStyle(json: JsonElement, context: CallContext): UnfurlDateTimeStyle =
    UnfurlDateTimeStyle.valueOf(json.asValue().stringValue())

/**
 * channel and title are required.
 */
internal suspend fun parse_UnfurlDetailsChat(json: JsonElement, context: CallContext): UnfurlDetailsChat =
    UnfurlDetailsChat(
            channel = json.asObject()["channel"]!!.asValue().stringValue(),
            title = json.asObject()["title"]!!.asValue().stringValue(),
        )

/**
 * contact is an optional ref resolved by parse_Ref_ChatContactRecord.
 */
internal suspend fun parse_UnfurlDetailsChatLink(json: JsonElement, context: CallContext): UnfurlDetailsChatLink =
    UnfurlDetailsChatLink(
            contactKey = json.asObject()["contactKey"]!!.asValue().stringValue(),
            contact = json.asObject()["contact"]?.let { parse_Ref_ChatContactRecord(it, context) },
            title = json.asObject()["title"]!!.asValue().stringValue(),
        )

/**
 * utcMilliseconds is required and read with longValue().
 */
internal suspend fun parse_UnfurlDetailsDateTime(json: JsonElement, context: CallContext): UnfurlDetailsDateTime =
    UnfurlDetailsDateTime(
            utcMilliseconds = json.asObject()["utcMilliseconds"]!!.asValue().longValue(),
            params = json.asObject()["params"]?.let { parse_DateTimeViewParams(it, context) },
        )

/**
 * since and till are required raw numbers; params is optional.
 */
internal suspend fun parse_UnfurlDetailsDateTimeRange(json: JsonElement, context: CallContext): UnfurlDetailsDateTimeRange =
    UnfurlDetailsDateTimeRange(
            since = json.asObject()["since"]!!.asValue().longValue(),
            till = json.asObject()["till"]!!.asValue().longValue(),
            params = json.asObject()["params"]?.let { parse_DateTimeViewParams(it, context) },
        )

/**
 * document and title are required.
 */
internal suspend fun parse_UnfurlDetailsDraft(json: JsonElement, context: CallContext): UnfurlDetailsDraft =
    UnfurlDetailsDraft(
            document = parse_Ref_Document(json.asObject()["document"]!!, context),
            title = json.asObject()["title"]!!.asValue().stringValue(),
        )

/**
 * folder and name are required.
 */
internal suspend fun parse_UnfurlDetailsFolder(json: JsonElement, context: CallContext): UnfurlDetailsFolder =
    UnfurlDetailsFolder(
            folder = parse_Ref_DocumentFolder(json.asObject()["folder"]!!, context),
            name = json.asObject()["name"]!!.asValue().stringValue(),
        )

/**
 * width and height are optional integers.
 */
internal suspend fun parse_UnfurlDetailsImage(json: JsonElement, context: CallContext): UnfurlDetailsImage =
    UnfurlDetailsImage(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            width = json.asObject()["width"]?.let { it.asValue().intValue() },
            height = json.asObject()["height"]?.let { it.asValue().intValue() },
        )

/**
 * location is required.
 */
internal suspend fun parse_UnfurlDetailsLocation(json: JsonElement, context: CallContext): UnfurlDetailsLocation =
    UnfurlDetailsLocation(
            location = parse_Ref_TD_Location(json.asObject()["location"]!!, context),
        )

/**
 * profile is required.
 */
internal suspend fun parse_UnfurlDetailsProfile(json: JsonElement, context: CallContext): UnfurlDetailsProfile =
    UnfurlDetailsProfile(
            profile = parse_Ref_TD_MemberProfile(json.asObject()["profile"]!!, context),
        )

/**
 * project is required.
 */
internal suspend fun parse_UnfurlDetailsProject(json: JsonElement, context: CallContext): UnfurlDetailsProject =
    UnfurlDetailsProject(
            project = parse_Ref_PR_Project(json.asObject()["project"]!!, context),
        )

/**
 * role is required.
 */
internal suspend fun parse_UnfurlDetailsRole(json: JsonElement, context: CallContext): UnfurlDetailsRole =
    UnfurlDetailsRole(
            role = parse_Ref_TD_Role(json.asObject()["role"]!!, context),
        )

/**
 * team is required.
 */
internal suspend fun parse_UnfurlDetailsTeam(json: JsonElement, context: CallContext): UnfurlDetailsTeam =
    UnfurlDetailsTeam(
            team = parse_Ref_TD_Team(json.asObject()["team"]!!, context),
        )

/**
 * Only id is required.
 */
internal suspend fun parse_VideoAttachment(json: JsonElement, context: CallContext): VideoAttachment =
    VideoAttachment(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]?.let { it.asValue().stringValue() },
            sizeBytes = json.asObject()["sizeBytes"]?.let { it.asValue().longValue() },
            width = json.asObject()["width"]?.let { it.asValue().intValue() },
            height = json.asObject()["height"]?.let { it.asValue().intValue() },
        )

/**
 * Abstract notification event resolved by the registry.
 */
internal suspend fun parse_WebNotificationEvent(json: JsonElement, context: CallContext): WebNotificationEvent =
    context.registry.deserialize<WebNotificationEvent>(json.asObject(), context)

/**
 * app goes through parse_Ref_ES_App, endpoint and endpointAuth through their own readers, and
 * payloadType through valueOf. Only description, payloadFields, payloadTemplate and payloadType
 * may be missing.
 */
internal suspend fun parse_WebhookRecord(json: JsonElement, context: CallContext): WebhookRecord =
    WebhookRecord(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            archived = json.asObject()["archived"]!!.asValue().boolValue(),
            app = parse_Ref_ES_App(json.asObject()["app"]!!, context),
            subscriptions = json.asObject()["subscriptions"]!!.asArray().mapCatchWarning(log) { parse_SubscriptionDTO(it, context) },
            name = json.asObject()["name"]!!.asValue().stringValue(),
            description = json.asObject()["description"]?.let { it.asValue().stringValue() },
            useAppEndpoint = json.asObject()["useAppEndpoint"]!!.asValue().boolValue(),
            endpoint = parse_EndpointDTO(json.asObject()["endpoint"]!!, context),
            useAppEndpointAuth = json.asObject()["useAppEndpointAuth"]!!.asValue().boolValue(),
            endpointAuth = parse_EndpointAuthDTO(json.asObject()["endpointAuth"]!!, context),
            enabled = json.asObject()["enabled"]!!.asValue().boolValue(),
            acceptedHttpResponseCodes = json.asObject()["acceptedHttpResponseCodes"]!!.asArray().mapCatchWarning(log) { it.asValue().intValue() },
            doRetries = json.asObject()["doRetries"]!!.asValue().boolValue(),
            payloadFields = json.asObject()["payloadFields"]?.let { it.asValue().stringValue() },
            payloadTemplate = json.asObject()["payloadTemplate"]?.let { it.asValue().stringValue() },
            payloadType = json.asObject()["payloadType"]?.let { parse_PayloadType(it, context) },
            arenaId = json.asObject()["arenaId"]!!.asValue().stringValue(),
        )

/**
 * scope is the single required key.
 */
internal suspend fun parse_XScopeApi(json: JsonElement, context: CallContext): XScopeApi =
    XScopeApi(
            scope = json.asObject()["scope"]!!.asValue().stringValue(),
        )
