/*
 * Implements a suspend function that turns a JsonElement and CallContext into a Batch of
 * GitMergedFile by forwarding both to parse_Batch_GitMergedFile and returning its value unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.GitMergedFile
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeViewServiceProxyMergeBranchPreviewFilesHttpApiResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GitMergedFile> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Batch<GitMergedFile> =
        parse_Batch_GitMergedFile(json, context)
}
