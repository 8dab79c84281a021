/*
 * Parses the replies of the workspace proxy's calls. Each request parser takes the JSON element
 * and call context and forwards them to one parse function. The batch parser and the nullable ref
 * parser are each shared by several proxy methods. The channel class works differently: it takes a
 * pushed packet, makes a new CallContext from the proxy's service, parses the payload as an update
 * and returns value and context together in a ParseResult.
 */
package circlet.rd.api.impl

import circlet.platform.api.CallContext
import circlet.platform.api.Packet
import circlet.platform.api.Ref
import circlet.platform.client.ParseResult
import circlet.rd.api.OpenInIDELinks
import circlet.rd.api.RdWorkspacePreview
import circlet.rd.api.Rd_Workspace
import circlet.rd.api.RunningWorkspacesInRepositoryInitialRecord
import circlet.rd.api.RunningWorkspacesInRepositoryUpdate
import runtime.batch.Batch
import runtime.json.JsonElement

// Parsers of the replies of RdWorkspaceServiceProxy's calls.

internal class RdWorkspaceServiceProxyWorkspacesBatchResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Rd_Workspace>> {
    /**
     * Shared by getWorkspacesInProject, getProjectWorkspaces and getWorkspacesByRepositoryId,
     * which all return a batch of workspace refs.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Rd_Workspace>> = json.parse_Batch_Ref_Rd_Workspace(context)
}

/**
 * Shared by getByNumberInProject, getById and getByExternalId. It reads the reply through
 * parse_RefNullable, so the result may be null.
 */
internal class RdWorkspaceServiceProxyWorkspaceRefResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Rd_Workspace>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Rd_Workspace>? = json.parse_RefNullable_Rd_Workspace(context)
}

/**
 * Reads the direct reply of the subscribing call, the list of initial records, as opposed to the
 * packets that arrive later on the channel.
 */
internal class RdWorkspaceServiceProxyGetRunningWorkspacesInRepositoryChannelResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<RunningWorkspacesInRepositoryInitialRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RunningWorkspacesInRepositoryInitialRecord> =
        json.parse_List_RunningWorkspacesInRepositoryInitialRecord(context)
}

/**
 * Parses each update pushed to the channel, in a fresh context of the proxy's service.
 */
internal class RdWorkspaceServiceProxyGetRunningWorkspacesInRepositoryChannelResultChannelClosure1x1(
    private val proxy: RdWorkspaceServiceProxy
) : suspend (Packet) -> ParseResult<RunningWorkspacesInRepositoryUpdate> {
    override suspend fun invoke(packet: Packet): ParseResult<RunningWorkspacesInRepositoryUpdate> {
        // A pushed packet is not tied to any call's context, so each one gets its own context
        // built from the proxy's __service.
        val ctx = CallContext(proxy.__service)
        return ParseResult(packet.payload.parse_RunningWorkspacesInRepositoryUpdate(ctx), ctx)
    }
}

/**
 * Reads the reply to canOpenInIde as a list of strings.
 */
internal class RdWorkspaceServiceProxyCanOpenInIdeResultClosure1x1 : suspend (JsonElement, CallContext) -> List<String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<String> = json.parse_List_String(context)
}

/**
 * The result type allows null, which matches openInIdeLinks sending its call through makeCall.
 */
internal class RdWorkspaceServiceProxyOpenInIdeLinksResultClosure1x1 : suspend (JsonElement, CallContext) -> OpenInIDELinks? {
    override suspend fun invoke(json: JsonElement, context: CallContext): OpenInIDELinks? = json.parse_OpenInIDELinks(context)
}

/**
 * Reads the reply as a single JSON boolean.
 */
internal class RdWorkspaceServiceProxyCanDownloadIdeLogsResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean = json.parse_Boolean(context)
}

/**
 * Reads the reply as one non-null workspace preview.
 */
internal class RdWorkspaceServiceProxyGetWorkspacePreviewResultClosure1x1 : suspend (JsonElement, CallContext) -> RdWorkspacePreview {
    override suspend fun invoke(json: JsonElement, context: CallContext): RdWorkspacePreview = json.parse_RdWorkspacePreview(context)
}
