/*
 * Registers the same 52 API type names with one ExtendableSerializationRegistry, for both reading
 * and writing JSON. registerDeserializers is the only public entry point, and it hands two blocks
 * to nonJVMSpecific and jvmSpecific. The first block registers each name by its string alone, once
 * with register and once with registerSerializer. The second block registers all names in two bulk
 * calls that pass explicit functions, the writer being
 * ApiClassesDeserializerRegisterJvmSpecificClosure2. The three name lists here and that object's
 * branch table hold the same names, so a type added or removed must be changed in all four places.
 */
package circlet.rd.api.impl

import circlet.platform.api.serialization.ExtendableSerializationRegistry
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

private val log: KLogger = KLoggers.logger()

/**
 * Keeps no state besides registry, and every method only adds entries to it. The registry is
 * created elsewhere. If registerDeserializers runs twice on the same registry, the outcome depends
 * on the registry, not on this class.
 */
class ApiClassesDeserializer(val registry: ExtendableSerializationRegistry) {

    // This method decides nothing itself: whether and when each block runs is left to
    // nonJVMSpecific and jvmSpecific.
    fun registerDeserializers() {
        // Both name-only registrations in this block cover the same 52 names, and the reader
        // registrations with register come before the writer registrations with
        // registerSerializer.
        nonJVMSpecific {
            registerNonJVMSpecificDeserializers()
            registerNonJVMSpecificSerializers()
        }
        // Registers the same 52 names again, but with explicit reader and writer functions instead
        // of names alone.
        jvmSpecific {
            registerJvmSpecific()
        }
    }

    // Registers writers by name only, with no function given, so resolving a name to a type is up
    // to the registry. The first group of 22 names matches the types that the JVM writer table
    // imports from circlet.rd.api. The second group of 30 matches its imports from the dashboard,
    // m2, spaceport, subscriptions and warmup subpackages.
    private fun registerNonJVMSpecificSerializers() {
        registry.registerSerializer("BasicFeedAuth")
        registry.registerSerializer("BearerFeedAuth")
        registry.registerSerializer("DevenvCleanupConfig")
        registry.registerSerializer("IdeFeed")
        registry.registerSerializer("RdCleanupConfig")
        registry.registerSerializer("RdFromDevConfiguration")
        registry.registerSerializer("RdFromDevfile")
        registry.registerSerializer("RdHealth")
        registry.registerSerializer("RdHibernationConfig")
        registry.registerSerializer("RdInstanceType")
        registry.registerSerializer("RdLimitsInfoDTO")
        registry.registerSerializer("RdRepository")
        registry.registerSerializer("RdWorkspaceRepositoryStatus")
        registry.registerSerializer("RdWorkspaceVcsData")
        registry.registerSerializer("Rd_Workspace")
        registry.registerSerializer("RunningWorkspacesInRepositoryInitialRecord")
        registry.registerSerializer("RunningWorkspacesInRepositoryUpdate")
        registry.registerSerializer("UpsertIdeFeed")
        registry.registerSerializer("UserDevEnvPlainParameterRecord")
        registry.registerSerializer("UserDevEnvSecretParameterRecord")
        registry.registerSerializer("WarmupCleanupConfig")
        registry.registerSerializer("WorkspaceStateWithMessage")

        // Same names in the same order as the second group in registerNonJVMSpecificDeserializers.
        // Keeping both lists identical keeps the reader and writer registrations on this path
        // symmetric.
        registry.registerSerializer("DevEnvironmentsDashboardWidgetSettingsApi")
        registry.registerSerializer("DevEnvironmentsDashboardWidgetSettingsIn")
        registry.registerSerializer("M2ChannelRdWsTimelineInfo")
        registry.registerSerializer("PostponeWorkspaceDeletionChannelAction")
        registry.registerSerializer("RdWsTimelineChannelType")
        registry.registerSerializer("DevConfigurationAccessTypeDTOIn_Private")
        registry.registerSerializer("DevConfigurationAccessTypeDTOIn_Project")
        registry.registerSerializer("DevConfigurationAccessTypeDTO_Private")
        registry.registerSerializer("DevConfigurationAccessTypeDTO_Project")
        registry.registerSerializer("DevConfigurationParticipantAccessInfoDTO_HasAccess")
        registry.registerSerializer("DevConfigurationParticipantAccessInfoDTO_HasNotAccess")
        registry.registerSerializer("DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess")
        registry.registerSerializer("DevConfigurationParticipantDTOIn_Team")
        registry.registerSerializer("DevConfigurationParticipantDTOIn_User")
        registry.registerSerializer("DevConfigurationParticipantDTO_Team")
        registry.registerSerializer("DevConfigurationParticipantDTO_User")
        registry.registerSerializer("DevConfigurationWarmupTriggers")
        registry.registerSerializer("RdDevConfiguration")
        registry.registerSerializer("RdDevContainerImage")
        registry.registerSerializer("RdRepoConnection")
        registry.registerSerializer("RdTestRepoConnection")
        registry.registerSerializer("RdUpdateDevConfiguration")
        registry.registerSerializer("RdWarmupM2ItemContentDetails")
        registry.registerSerializer("RdWarmupEvent")
        registry.registerSerializer("RdWarmupSubscriptionFilter")
        registry.registerSerializer("RdWarmupSubscriptionFilterIn")
        registry.registerSerializer("RdWarmupRepositoryStatus")
        registry.registerSerializer("RdWarmupSizeData")
        registry.registerSerializer("RdWarmupVcsData")
        registry.registerSerializer("Rd_WarmupExec")
    }

    // Mirrors registerNonJVMSpecificSerializers entry for entry but calls register, again with the
    // name only. registerDeserializers calls this method first within its block.
    private fun registerNonJVMSpecificDeserializers() {
        registry.register("BasicFeedAuth")
        registry.register("BearerFeedAuth")
        registry.register("DevenvCleanupConfig")
        registry.register("IdeFeed")
        registry.register("RdCleanupConfig")
        registry.register("RdFromDevConfiguration")
        registry.register("RdFromDevfile")
        registry.register("RdHealth")
        registry.register("RdHibernationConfig")
        registry.register("RdInstanceType")
        registry.register("RdLimitsInfoDTO")
        registry.register("RdRepository")
        registry.register("RdWorkspaceRepositoryStatus")
        registry.register("RdWorkspaceVcsData")
        registry.register("Rd_Workspace")
        registry.register("RunningWorkspacesInRepositoryInitialRecord")
        registry.register("RunningWorkspacesInRepositoryUpdate")
        registry.register("UpsertIdeFeed")
        registry.register("UserDevEnvPlainParameterRecord")
        registry.register("UserDevEnvSecretParameterRecord")
        registry.register("WarmupCleanupConfig")
        registry.register("WorkspaceStateWithMessage")

        registry.register("DevEnvironmentsDashboardWidgetSettingsApi")
        registry.register("DevEnvironmentsDashboardWidgetSettingsIn")
        registry.register("M2ChannelRdWsTimelineInfo")
        registry.register("PostponeWorkspaceDeletionChannelAction")
        registry.register("RdWsTimelineChannelType")
        registry.register("DevConfigurationAccessTypeDTOIn_Private")
        registry.register("DevConfigurationAccessTypeDTOIn_Project")
        registry.register("DevConfigurationAccessTypeDTO_Private")
        registry.register("DevConfigurationAccessTypeDTO_Project")
        registry.register("DevConfigurationParticipantAccessInfoDTO_HasAccess")
        registry.register("DevConfigurationParticipantAccessInfoDTO_HasNotAccess")
        registry.register("DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess")
        registry.register("DevConfigurationParticipantDTOIn_Team")
        registry.register("DevConfigurationParticipantDTOIn_User")
        registry.register("DevConfigurationParticipantDTO_Team")
        registry.register("DevConfigurationParticipantDTO_User")
        registry.register("DevConfigurationWarmupTriggers")
        registry.register("RdDevConfiguration")
        registry.register("RdDevContainerImage")
        registry.register("RdRepoConnection")
        registry.register("RdTestRepoConnection")
        registry.register("RdUpdateDevConfiguration")
        registry.register("RdWarmupM2ItemContentDetails")
        registry.register("RdWarmupEvent")
        registry.register("RdWarmupSubscriptionFilter")
        registry.register("RdWarmupSubscriptionFilterIn")
        registry.register("RdWarmupRepositoryStatus")
        registry.register("RdWarmupSizeData")
        registry.register("RdWarmupVcsData")
        registry.register("Rd_WarmupExec")
    }

    // Unlike the name-only methods, this one builds a single list literal and passes that same
    // list to both registerAll and registerSerializerAll through let. As a result, the reader and
    // writer registrations on this path cannot differ in their names.
    private fun registerJvmSpecific() {
        listOf("BasicFeedAuth",
               "BearerFeedAuth",
               "DevenvCleanupConfig",
               "IdeFeed",
               "RdCleanupConfig",
               "RdFromDevConfiguration",
               "RdFromDevfile",
               "RdHealth",
               "RdHibernationConfig",
               "RdInstanceType",
               "RdLimitsInfoDTO",
               "RdRepository",
               "RdWorkspaceRepositoryStatus",
               "RdWorkspaceVcsData",
               "Rd_Workspace",
               "RunningWorkspacesInRepositoryInitialRecord",
               "RunningWorkspacesInRepositoryUpdate",
               "UpsertIdeFeed",
               "UserDevEnvPlainParameterRecord",
               "UserDevEnvSecretParameterRecord",
               "WarmupCleanupConfig",
               "WorkspaceStateWithMessage",
               "DevEnvironmentsDashboardWidgetSettingsApi",
               "DevEnvironmentsDashboardWidgetSettingsIn",
               "M2ChannelRdWsTimelineInfo",
               "PostponeWorkspaceDeletionChannelAction",
               "RdWsTimelineChannelType",
               "DevConfigurationAccessTypeDTOIn_Private",
               "DevConfigurationAccessTypeDTOIn_Project",
               "DevConfigurationAccessTypeDTO_Private",
               "DevConfigurationAccessTypeDTO_Project",
               "DevConfigurationParticipantAccessInfoDTO_HasAccess",
               "DevConfigurationParticipantAccessInfoDTO_HasNotAccess",
               "DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess",
               "DevConfigurationParticipantDTOIn_Team",
               "DevConfigurationParticipantDTOIn_User",
               "DevConfigurationParticipantDTO_Team",
               "DevConfigurationParticipantDTO_User",
               "DevConfigurationWarmupTriggers",
               "RdDevConfiguration",
               "RdDevContainerImage",
               "RdRepoConnection",
               "RdTestRepoConnection",
               "RdUpdateDevConfiguration",
               "RdWarmupM2ItemContentDetails",
               "RdWarmupEvent",
               "RdWarmupSubscriptionFilter",
               "RdWarmupSubscriptionFilterIn",
               "RdWarmupRepositoryStatus",
               "RdWarmupSizeData",
               "RdWarmupVcsData",
               "Rd_WarmupExec").let {
            // Registers readers for all 52 names with the value returned by
            // ApiClassesDeserializerRegisterJvmSpecificClosure(), which is evaluated once here.
            registry.registerAll(it, ApiClassesDeserializerRegisterJvmSpecificClosure())
            // Registers writers for the same list with the shared Closure2 object. That object
            // throws IllegalArgumentException for a name without a branch, and each name in this
            // list has one.
            registry.registerSerializerAll(it, ApiClassesDeserializerRegisterJvmSpecificClosure2)
        }
    }
}
