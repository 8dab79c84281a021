package circlet.client.api.impl

import circlet.client.api.BranchDetails
import circlet.client.api.BranchInfo
import circlet.client.api.GitFileContentRaw
import circlet.client.api.GitFileMeta
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses the getDefaultHead result into a BranchInfo.
 */
internal class CodeViewServiceProxyGetDefaultHeadResultClosure1x1 : suspend (JsonElement, CallContext) -> BranchInfo {
    /**
     * Stateless; the whole reply element goes to parse_BranchInfo as received.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext) : BranchInfo = parse_BranchInfo(json, context)
}

/**
 * Parses the getFileContentRaw result into a GitFileContentRaw.
 */
internal class CodeViewServiceProxyGetFileContentRawResultClosure1x1 : suspend (JsonElement, CallContext) -> GitFileContentRaw {
    /**
     * Stateless; the whole reply element goes to parse_GitFileContentRaw as received.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext) : GitFileContentRaw = parse_GitFileContentRaw(json, context)
}

/**
 * Parses the getFileMeta result into a GitFileMeta.
 */
internal class CodeViewServiceProxyGetFileMetaResultClosure1x1 : suspend (JsonElement, CallContext) -> GitFileMeta {
    /**
     * Stateless; the whole reply element goes to parse_GitFileMeta as received.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext) : GitFileMeta = parse_GitFileMeta(json, context)
}

/**
 * Parses the getBranchDetails result into a BranchDetails.
 */
internal class CodeViewServiceProxyGetBranchDetailsResultClosure1x1 : suspend (JsonElement, CallContext) -> BranchDetails {
    /**
     * Stateless; the whole reply element goes to parse_BranchDetails as received.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext) : BranchDetails = parse_BranchDetails(json, context)
}
