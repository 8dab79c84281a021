/*
 * Serves as a suspend function yielding a Pair of String and BranchInfo, produced by passing the
 * JsonElement and CallContext unchanged to parse_Pair_String_BranchInfo.
 */
package circlet.client.api.impl

import circlet.client.api.BranchInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewServiceProxyParseHeadPrefixResultClosure1x1 : suspend (JsonElement, CallContext) -> Pair<String, BranchInfo> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Pair<String, BranchInfo> =
        parse_Pair_String_BranchInfo(json, context)
}
