/*
 * Works as a suspend (JsonElement, CallContext) function that passes both arguments to
 * parse_List_GitCommitWithMessageUnfurls and returns the resulting
 * List<GitCommitWithMessageUnfurls> without changing it.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitWithMessageUnfurls
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyGetCommitsResultClosure1x1 : suspend(JsonElement, CallContext) -> (List<GitCommitWithMessageUnfurls>) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<GitCommitWithMessageUnfurls> = parse_List_GitCommitWithMessageUnfurls(json, context)
}
