/*
 * Works as a suspend (JsonElement, CallContext) function that passes both arguments to
 * parse_Batch_GitCommitWithGraph and returns its Batch<GitCommitWithGraph> without changing it.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitWithGraph
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyListCommitsResultClosure1x1 : suspend(JsonElement, CallContext) -> (Batch<GitCommitWithGraph>) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<GitCommitWithGraph> = parse_Batch_GitCommitWithGraph(json, context)
}
