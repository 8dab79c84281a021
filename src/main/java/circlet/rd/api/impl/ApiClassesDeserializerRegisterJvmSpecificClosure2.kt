/*
 * Writes an API value as JSON on the JVM by picking a type-specific jsonify_ function from a class
 * name. ApiClassesDeserializer passes this object, together with its 52-name list, to
 * registry.registerSerializerAll. The object keeps no state: invoke matches the name, casts the
 * value to that class and forwards the builder and registry unchanged to the matching function.
 * The imported types come from circlet.rd.api and from its dashboard, m2, spaceport, subscriptions
 * and warmup subpackages, one import per name. Because invoke returns Unit, any output has to go
 * through the builder or registry it is given. Any new type needs a branch here as well as an
 * entry in the name lists.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.rd.api.BasicFeedAuth
import circlet.rd.api.BearerFeedAuth
import circlet.rd.api.DevenvCleanupConfig
import circlet.rd.api.IdeFeed
import circlet.rd.api.RdCleanupConfig
import circlet.rd.api.RdFromDevConfiguration
import circlet.rd.api.RdFromDevfile
import circlet.rd.api.RdHealth
import circlet.rd.api.RdHibernationConfig
import circlet.rd.api.RdInstanceType
import circlet.rd.api.RdLimitsInfoDTO
import circlet.rd.api.RdRepository
import circlet.rd.api.RdWorkspaceRepositoryStatus
import circlet.rd.api.RdWorkspaceVcsData
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.RunningWorkspacesInRepositoryInitialRecord
import circlet.rd.api.RunningWorkspacesInRepositoryUpdate
import circlet.rd.api.UpsertIdeFeed
import circlet.rd.api.UserDevEnvPlainParameterRecord
import circlet.rd.api.UserDevEnvSecretParameterRecord
import circlet.rd.api.WarmupCleanupConfig
import circlet.rd.api.WorkspaceStateWithMessage
import circlet.rd.api.dashboard.DevEnvironmentsDashboardWidgetSettingsApi
import circlet.rd.api.dashboard.DevEnvironmentsDashboardWidgetSettingsIn
import circlet.rd.api.m2.M2ChannelRdWsTimelineInfo
import circlet.rd.api.m2.PostponeWorkspaceDeletionChannelAction
import circlet.rd.api.m2.RdWsTimelineChannelType
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTOIn_Project
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Private
import circlet.rd.api.spaceport.DevConfigurationAccessTypeDTO_Project
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_HasAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_HasNotAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTOIn_User
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_Team
import circlet.rd.api.spaceport.DevConfigurationParticipantDTO_User
import circlet.rd.api.spaceport.DevConfigurationWarmupTriggers
import circlet.rd.api.spaceport.RdDevConfiguration
import circlet.rd.api.spaceport.RdDevContainerImage
import circlet.rd.api.spaceport.RdRepoConnection
import circlet.rd.api.spaceport.RdTestRepoConnection
import circlet.rd.api.spaceport.RdUpdateDevConfiguration
import circlet.rd.api.spaceport.RdWarmupM2ItemContentDetails
import circlet.rd.api.subscriptions.RdWarmupEvent
import circlet.rd.api.subscriptions.RdWarmupSubscriptionFilter
import circlet.rd.api.subscriptions.RdWarmupSubscriptionFilterIn
import circlet.rd.api.warmup.RdWarmupRepositoryStatus
import circlet.rd.api.warmup.RdWarmupSizeData
import circlet.rd.api.warmup.RdWarmupVcsData
import circlet.rd.api.warmup.Rd_WarmupExec

import runtime.json.JsonBuilderContext

/**
 * Being an object, it has exactly one instance, shared by every registration and created without
 * arguments. Being internal, it is visible only inside its module. Implementing Function4 lets it
 * be passed wherever a four-argument function taking value, JsonBuilderContext, class name and
 * registry is accepted. The value slot is typed Any, so type safety here rests entirely on the
 * class name matching the value's real class.
 */
internal object ApiClassesDeserializerRegisterJvmSpecificClosure2 : Function4<Any, JsonBuilderContext, String, ExtendableSerializationRegistry, Unit> {
    /**
     * Dispatches on className, not on the value's runtime class: the name picks the branch, and
     * then the "as" cast checks the value. For example, the name "RdHealth" with an RdHealth value
     * runs jsonify_RdHealth(value, builder, registry). The same name with an IdeFeed value throws
     * ClassCastException before any writer runs. Because the cast targets exactly the class that
     * the name chooses, a value can be written only under its own registered name.
     */
    override operator fun invoke(value: Any, builder: JsonBuilderContext, className: String, registry: ExtendableSerializationRegistry) {
        // Each of the 52 names in ApiClassesDeserializer's JVM list has exactly one branch here.
        // The branches are in a different order from that list, which does not matter because
        // matching is by exact, case-sensitive string equality. So "rd_workspace", or
        // "Rd_Workspace" with a trailing space, falls through to else. Any name without a branch
        // throws IllegalArgumentException with the message "type <name> is not registered", and
        // nothing is written for it. This table and the name lists are kept in step by hand.
        when (className) {
        "RdRepository" -> jsonify_RdRepository(value as RdRepository, builder, registry)
        "WorkspaceStateWithMessage" -> jsonify_WorkspaceStateWithMessage(value as WorkspaceStateWithMessage, builder, registry)
        "RdTestRepoConnection" -> jsonify_RdTestRepoConnection(value as RdTestRepoConnection, builder, registry)
        "RdDevConfiguration" -> jsonify_RdDevConfiguration(value as RdDevConfiguration, builder, registry)
        "RdWorkspaceRepositoryStatus" -> jsonify_RdWorkspaceRepositoryStatus(value as RdWorkspaceRepositoryStatus, builder, registry)
        "PostponeWorkspaceDeletionChannelAction" -> jsonify_PostponeWorkspaceDeletionChannelAction(value as PostponeWorkspaceDeletionChannelAction, builder, registry)
        "RdWsTimelineChannelType" -> jsonify_RdWsTimelineChannelType(value as RdWsTimelineChannelType, builder, registry)
        "RdFromDevConfiguration" -> jsonify_RdFromDevConfiguration(value as RdFromDevConfiguration, builder, registry)
        "UpsertIdeFeed" -> jsonify_UpsertIdeFeed(value as UpsertIdeFeed, builder, registry)
        "DevConfigurationAccessTypeDTO_Private" -> jsonify_DevConfigurationAccessTypeDTO_Private(value as DevConfigurationAccessTypeDTO_Private, builder, registry)
        "DevConfigurationAccessTypeDTO_Project" -> jsonify_DevConfigurationAccessTypeDTO_Project(value as DevConfigurationAccessTypeDTO_Project, builder, registry)
        "DevConfigurationParticipantAccessInfoDTO_HasNotAccess" -> jsonify_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(value as DevConfigurationParticipantAccessInfoDTO_HasNotAccess, builder, registry)
        "RdWarmupEvent" -> jsonify_RdWarmupEvent(value as RdWarmupEvent, builder, registry)
        "IdeFeed" -> jsonify_IdeFeed(value as IdeFeed, builder, registry)
        "DevEnvironmentsDashboardWidgetSettingsApi" -> jsonify_DevEnvironmentsDashboardWidgetSettingsApi(value as DevEnvironmentsDashboardWidgetSettingsApi, builder, registry)
        "RdCleanupConfig" -> jsonify_RdCleanupConfig(value as RdCleanupConfig, builder, registry)
        "BasicFeedAuth" -> jsonify_BasicFeedAuth(value as BasicFeedAuth, builder, registry)
        "DevConfigurationParticipantAccessInfoDTO_HasAccess" -> jsonify_DevConfigurationParticipantAccessInfoDTO_HasAccess(value as DevConfigurationParticipantAccessInfoDTO_HasAccess, builder, registry)
        "DevenvCleanupConfig" -> jsonify_DevenvCleanupConfig(value as DevenvCleanupConfig, builder, registry)
        "RdWarmupSubscriptionFilterIn" -> jsonify_RdWarmupSubscriptionFilterIn(value as RdWarmupSubscriptionFilterIn, builder, registry)
        "UserDevEnvSecretParameterRecord" -> jsonify_UserDevEnvSecretParameterRecord(value as UserDevEnvSecretParameterRecord, builder, registry)
        "BearerFeedAuth" -> jsonify_BearerFeedAuth(value as BearerFeedAuth, builder, registry)
        "M2ChannelRdWsTimelineInfo" -> jsonify_M2ChannelRdWsTimelineInfo(value as M2ChannelRdWsTimelineInfo, builder, registry)
        "RunningWorkspacesInRepositoryInitialRecord" -> jsonify_RunningWorkspacesInRepositoryInitialRecord(value as RunningWorkspacesInRepositoryInitialRecord, builder, registry)
        "RdWarmupM2ItemContentDetails" -> jsonify_RdWarmupM2ItemContentDetails(value as RdWarmupM2ItemContentDetails, builder, registry)
        "RdWarmupVcsData" -> jsonify_RdWarmupVcsData(value as RdWarmupVcsData, builder, registry)
        "WarmupCleanupConfig" -> jsonify_WarmupCleanupConfig(value as WarmupCleanupConfig, builder, registry)
        "Rd_Workspace" -> jsonify_Rd_Workspace(value as Rd_Workspace, builder, registry)
        "RdRepoConnection" -> jsonify_RdRepoConnection(value as RdRepoConnection, builder, registry)
        "RunningWorkspacesInRepositoryUpdate" -> jsonify_RunningWorkspacesInRepositoryUpdate(value as RunningWorkspacesInRepositoryUpdate, builder, registry)
        "RdWarmupSubscriptionFilter" -> jsonify_RdWarmupSubscriptionFilter(value as RdWarmupSubscriptionFilter, builder, registry)
        "RdWarmupSizeData" -> jsonify_RdWarmupSizeData(value as RdWarmupSizeData, builder, registry)
        "DevConfigurationParticipantDTO_Team" -> jsonify_DevConfigurationParticipantDTO_Team(value as DevConfigurationParticipantDTO_Team, builder, registry)
        "DevConfigurationParticipantDTO_User" -> jsonify_DevConfigurationParticipantDTO_User(value as DevConfigurationParticipantDTO_User, builder, registry)
        "RdHibernationConfig" -> jsonify_RdHibernationConfig(value as RdHibernationConfig, builder, registry)
        "RdFromDevfile" -> jsonify_RdFromDevfile(value as RdFromDevfile, builder, registry)
        "DevConfigurationAccessTypeDTOIn_Private" -> jsonify_DevConfigurationAccessTypeDTOIn_Private(value as DevConfigurationAccessTypeDTOIn_Private, builder, registry)
        "DevConfigurationAccessTypeDTOIn_Project" -> jsonify_DevConfigurationAccessTypeDTOIn_Project(value as DevConfigurationAccessTypeDTOIn_Project, builder, registry)
        "UserDevEnvPlainParameterRecord" -> jsonify_UserDevEnvPlainParameterRecord(value as UserDevEnvPlainParameterRecord, builder, registry)
        "DevConfigurationParticipantDTOIn_Team" -> jsonify_DevConfigurationParticipantDTOIn_Team(value as DevConfigurationParticipantDTOIn_Team, builder, registry)
        "DevConfigurationParticipantDTOIn_User" -> jsonify_DevConfigurationParticipantDTOIn_User(value as DevConfigurationParticipantDTOIn_User, builder, registry)
        "RdLimitsInfoDTO" -> jsonify_RdLimitsInfoDTO(value as RdLimitsInfoDTO, builder, registry)
        "DevConfigurationWarmupTriggers" -> jsonify_DevConfigurationWarmupTriggers(value as DevConfigurationWarmupTriggers, builder, registry)
        "RdUpdateDevConfiguration" -> jsonify_RdUpdateDevConfiguration(value as RdUpdateDevConfiguration, builder, registry)
        "RdWorkspaceVcsData" -> jsonify_RdWorkspaceVcsData(value as RdWorkspaceVcsData, builder, registry)
        "RdWarmupRepositoryStatus" -> jsonify_RdWarmupRepositoryStatus(value as RdWarmupRepositoryStatus, builder, registry)
        "DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess" -> jsonify_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(value as DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess, builder, registry)
        "RdInstanceType" -> jsonify_RdInstanceType(value as RdInstanceType, builder, registry)
        "RdHealth" -> jsonify_RdHealth(value as RdHealth, builder, registry)
        "Rd_WarmupExec" -> jsonify_Rd_WarmupExec(value as Rd_WarmupExec, builder, registry)
        "DevEnvironmentsDashboardWidgetSettingsIn" -> jsonify_DevEnvironmentsDashboardWidgetSettingsIn(value as DevEnvironmentsDashboardWidgetSettingsIn, builder, registry)
        "RdDevContainerImage" -> jsonify_RdDevContainerImage(value as RdDevContainerImage, builder, registry)
        else -> throw IllegalArgumentException("type $className is not registered")
    }
    }

}
