/*
 * Turns a JSON element into a typed object by choosing a parser from the type name given alongside
 * it. The class implements a suspend function type, so callers invoke an instance as if it were a
 * plain function, and only from a coroutine or another suspend function. Each supported name is
 * paired with one parse_ function, and that function gets the same JSON element and call context.
 * The closure holds no state of its own, so one instance can be shared and called in any order. A
 * name without a branch ends in an IllegalArgumentException rather than a null result.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JVM-specific API types by their registered type name
internal class ApiClassesDeserializerRegisterJvmSpecificClosure : suspend (JsonElement, String, CallContext) -> Any? {
    /**
     * The result is whatever the chosen parse_ function returns, passed back unchanged as Any?, so
     * callers must cast it to the type the name stands for. The JSON element and the context are
     * not read or checked here; they are only forwarded, so any check on their shape happens
     * inside the selected parser. A suspension or exception inside that parser reaches the caller
     * directly, because nothing here catches it.
     */
    override suspend fun invoke(json: JsonElement, name : String, context: CallContext) : Any? {
        // Names are matched by exact, case-sensitive string equality, and the first branch that
        // matches wins. For example, "RdHealth" reaches parse_RdHealth, but "rdHealth" or
        // "RdHealth " with a trailing space falls through to the else branch. That branch throws,
        // with the name in the message. The variant names, such as the _Private and _Project
        // suffixes or the In forms, are separate keys, so each needs its own exact spelling. To
        // support a new type, add a branch here pairing its name with its parser; until then,
        // parsing that name fails.
        return when (name) {
            "RdRepository" -> parse_RdRepository(json, context)
            "WorkspaceStateWithMessage" -> parse_WorkspaceStateWithMessage(json, context)
            "RdTestRepoConnection" -> parse_RdTestRepoConnection(json, context)
            "RdDevConfiguration" -> parse_RdDevConfiguration(json, context)
            "RdWorkspaceRepositoryStatus" -> parse_RdWorkspaceRepositoryStatus(json, context)
            "PostponeWorkspaceDeletionChannelAction" -> parse_PostponeWorkspaceDeletionChannelAction(json, context)
            "RdWsTimelineChannelType" -> parse_RdWsTimelineChannelType(json, context)
            "RdFromDevConfiguration" -> parse_RdFromDevConfiguration(json, context)
            "UpsertIdeFeed" -> parse_UpsertIdeFeed(json, context)
            "DevConfigurationAccessTypeDTO_Private" -> parse_DevConfigurationAccessTypeDTO_Private(json, context)
            "DevConfigurationAccessTypeDTO_Project" -> parse_DevConfigurationAccessTypeDTO_Project(json, context)
            "DevConfigurationParticipantAccessInfoDTO_HasNotAccess" -> parse_DevConfigurationParticipantAccessInfoDTO_HasNotAccess(json, context)
            "RdWarmupEvent" -> parse_RdWarmupEvent(json, context)
            "IdeFeed" -> parse_IdeFeed(json, context)
            "DevEnvironmentsDashboardWidgetSettingsApi" -> parse_DevEnvironmentsDashboardWidgetSettingsApi(json, context)
            "RdCleanupConfig" -> parse_RdCleanupConfig(json, context)
            "BasicFeedAuth" -> parse_BasicFeedAuth(json, context)
            "DevConfigurationParticipantAccessInfoDTO_HasAccess" -> parse_DevConfigurationParticipantAccessInfoDTO_HasAccess(json, context)
            "DevenvCleanupConfig" -> parse_DevenvCleanupConfig(json, context)
            "RdWarmupSubscriptionFilterIn" -> parse_RdWarmupSubscriptionFilterIn(json, context)
            "UserDevEnvSecretParameterRecord" -> parse_UserDevEnvSecretParameterRecord(json, context)
            "BearerFeedAuth" -> parse_BearerFeedAuth(json, context)
            "M2ChannelRdWsTimelineInfo" -> parse_M2ChannelRdWsTimelineInfo(json, context)
            "RunningWorkspacesInRepositoryInitialRecord" -> parse_RunningWorkspacesInRepositoryInitialRecord(json, context)
            "RdWarmupM2ItemContentDetails" -> parse_RdWarmupM2ItemContentDetails(json, context)
            "RdWarmupVcsData" -> parse_RdWarmupVcsData(json, context)
            "WarmupCleanupConfig" -> parse_WarmupCleanupConfig(json, context)
            "Rd_Workspace" -> parse_Rd_Workspace(json, context)
            "RdRepoConnection" -> parse_RdRepoConnection(json, context)
            "RunningWorkspacesInRepositoryUpdate" -> parse_RunningWorkspacesInRepositoryUpdate(json, context)
            "RdWarmupSubscriptionFilter" -> parse_RdWarmupSubscriptionFilter(json, context)
            "RdWarmupSizeData" -> parse_RdWarmupSizeData(json, context)
            "DevConfigurationParticipantDTO_Team" -> parse_DevConfigurationParticipantDTO_Team(json, context)
            "DevConfigurationParticipantDTO_User" -> parse_DevConfigurationParticipantDTO_User(json, context)
            "RdHibernationConfig" -> parse_RdHibernationConfig(json, context)
            "RdFromDevfile" -> parse_RdFromDevfile(json, context)
            "DevConfigurationAccessTypeDTOIn_Private" -> parse_DevConfigurationAccessTypeDTOIn_Private(json, context)
            "DevConfigurationAccessTypeDTOIn_Project" -> parse_DevConfigurationAccessTypeDTOIn_Project(json, context)
            "UserDevEnvPlainParameterRecord" -> parse_UserDevEnvPlainParameterRecord(json, context)
            "DevConfigurationParticipantDTOIn_Team" -> parse_DevConfigurationParticipantDTOIn_Team(json, context)
            "DevConfigurationParticipantDTOIn_User" -> parse_DevConfigurationParticipantDTOIn_User(json, context)
            "RdLimitsInfoDTO" -> parse_RdLimitsInfoDTO(json, context)
            "DevConfigurationWarmupTriggers" -> parse_DevConfigurationWarmupTriggers(json, context)
            "RdUpdateDevConfiguration" -> parse_RdUpdateDevConfiguration(json, context)
            "RdWorkspaceVcsData" -> parse_RdWorkspaceVcsData(json, context)
            "RdWarmupRepositoryStatus" -> parse_RdWarmupRepositoryStatus(json, context)
            "DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess" -> parse_DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(json, context)
            "RdInstanceType" -> parse_RdInstanceType(json, context)
            "RdHealth" -> parse_RdHealth(json, context)
            "Rd_WarmupExec" -> parse_Rd_WarmupExec(json, context)
            "DevEnvironmentsDashboardWidgetSettingsIn" -> parse_DevEnvironmentsDashboardWidgetSettingsIn(json, context)
            "RdDevContainerImage" -> parse_RdDevContainerImage(json, context)
            else -> throw IllegalArgumentException("type $name is not registered")
        }
    }
}
