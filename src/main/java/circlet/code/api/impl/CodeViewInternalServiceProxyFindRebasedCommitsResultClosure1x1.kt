/*
 * Works as a suspend (JsonElement, CallContext) function that passes both arguments to
 * parse_List_Pair_String_GitCommitWithMessageUnfurls and returns its list of String and
 * GitCommitWithMessageUnfurls pairs as is.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitWithMessageUnfurls
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyFindRebasedCommitsResultClosure1x1 : suspend(JsonElement, CallContext) -> (List<Pair<String, GitCommitWithMessageUnfurls>>) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<Pair<String, GitCommitWithMessageUnfurls>> = parse_List_Pair_String_GitCommitWithMessageUnfurls(json, context)
}
