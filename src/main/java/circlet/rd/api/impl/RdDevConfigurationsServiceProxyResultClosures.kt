/*
 * Turns the JSON replies of the dev configuration proxy's calls into typed results. Each class is
 * a suspend function of the reply element and the call context, and it forwards both to one parse
 * function and returns what that gives. The classes keep no state, so one instance can serve any
 * number of calls.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.rd.api.spaceport.DevConfigurationParticipantAccessInfoDTO
import circlet.rd.api.spaceport.RdDevConfiguration
import runtime.batch.Batch
import runtime.json.JsonElement

// Parsers of the replies of the proxy's calls.

internal class RdDevConfigurationsServiceProxyAvailableConfigurationsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<RdDevConfiguration>> {
    /**
     * Available configurations come back as a Batch of refs, not as a plain List the way the
     * getByRepoConnectionId reply does below.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<RdDevConfiguration>> = json.parse_Batch_Ref_RdDevConfiguration(context)
}

/**
 * Create and Get read their replies the same way, as one non-null configuration ref, so their
 * bodies are identical.
 */
internal class RdDevConfigurationsServiceProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<RdDevConfiguration> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<RdDevConfiguration> = json.parse_Ref_RdDevConfiguration(context)
}

internal class RdDevConfigurationsServiceProxyGetResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<RdDevConfiguration> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<RdDevConfiguration> = json.parse_Ref_RdDevConfiguration(context)
}

/**
 * Several configurations can share a repo connection, so this reply is a List of refs rather than
 * a single ref.
 */
internal class RdDevConfigurationsServiceProxyGetByRepoConnectionIdResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<RdDevConfiguration>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<RdDevConfiguration>> = json.parse_List_Ref_RdDevConfiguration(context)
}

/**
 * Access info entries are DTOs parsed by value, not refs to stored records.
 */
internal class RdDevConfigurationsServiceProxyParticipantAccessInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> List<DevConfigurationParticipantAccessInfoDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<DevConfigurationParticipantAccessInfoDTO> = json.parse_List_DevConfigurationParticipantAccessInfoDTO(context)
}
