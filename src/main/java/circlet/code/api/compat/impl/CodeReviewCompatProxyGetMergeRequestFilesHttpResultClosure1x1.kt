/*
 * Decodes a JSON response into a Batch of GitMergedFile by handing the element and the caller's
 * context to the batch parser, keeping no state of its own.
 */
package circlet.code.api.compat.impl

import circlet.client.api.GitMergedFile
import circlet.client.api.impl.parse_Batch_GitMergedFile
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetMergeRequestFilesHttpResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<GitMergedFile> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GitMergedFile> {
        return parse_Batch_GitMergedFile(json, context)
    }
}
