/*
 * Parses the replies of the dev environment proxy's calls. Most classes take a JSON element and a
 * call context and forward both to one parse function. The hot pool state arrives two ways. The
 * initial reply is parsed like the others. Later packets pushed on a channel go to a class that
 * builds its own CallContext from the proxy's service and returns it with the value in a
 * ParseResult.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.client.ParseResult
import circlet.rd.api.RdHotPoolState
import circlet.rd.api.Rd_Workspace
import runtime.batch.Batch
import runtime.json.JsonElement

// Parsers of the replies of the proxy's calls.

internal class RdDevEnvServiceProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Rd_Workspace> {
    /**
     * Also used as the parser of RdWorkspaceServiceProxy.createWorkspace, whose reply is read the
     * same way.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Rd_Workspace> = json.parse_Ref_Rd_Workspace(context)
}

/**
 * Reads the reply as a bare JSON string.
 */
internal class RdDevEnvServiceProxyGenerateEnvironmentNameResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String = json.parse_String(context)
}

internal class RdDevEnvServiceProxyGetDevEnvironmentsInRepoResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Rd_Workspace>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Rd_Workspace>> = json.parse_Batch_Ref_Rd_Workspace(context)
}

/**
 * Parses the direct reply of the hot pool subscription, the state as it stands when the call is
 * answered.
 */
internal class RdDevEnvServiceProxyGetHotPoolStateResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> RdHotPoolState {
    override suspend fun invoke(json: JsonElement, context: CallContext): RdHotPoolState = parse_RdHotPoolState(json, context)
}

internal class RdDevEnvServiceProxyGetPersonalDevEnvironmentsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Rd_Workspace>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Rd_Workspace>> = json.parse_Batch_Ref_Rd_Workspace(context)
}

/**
 * Parses each hot pool state pushed to the channel, in a fresh context of the proxy's service.
 */
internal class RdDevEnvServiceProxyGetHotPoolStateResultChannelClosure1x1(private val proxy: RdDevEnvServiceProxy) : suspend (Packet) -> ParseResult<RdHotPoolState> {
    override suspend fun invoke(packet: Packet): ParseResult<RdHotPoolState> {
        // A pushed packet is not tied to any call, so each one gets a new CallContext over the
        // proxy's __service. That context is returned with the parsed state.
        val ctx = CallContext(proxy.__service)
        return ParseResult(parse_RdHotPoolState(packet.payload, ctx), ctx)
    }
}
