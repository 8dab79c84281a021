/*
 * Works as a suspend (JsonElement, CallContext) function that passes both arguments to
 * parse_Batch_GitCommitWithProject and returns the resulting Batch<GitCommitWithProject> without
 * changing it.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitWithProject
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyListCommitActivityResultClosure1x1 : suspend(JsonElement, CallContext) -> (Batch<GitCommitWithProject>) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<GitCommitWithProject> = parse_Batch_GitCommitWithProject(json, context)
}
