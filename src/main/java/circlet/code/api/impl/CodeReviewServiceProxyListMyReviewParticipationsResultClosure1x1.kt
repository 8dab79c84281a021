/*
 * Turns a JSON element into a Batch of references to MeCodeReviewParticipantRecord, as a stateless
 * suspend function of JSON and a call context.
 */
package circlet.code.api.impl

import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyListMyReviewParticipationsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<Ref<MeCodeReviewParticipantRecord>> {
    /**
     * The parser receives the context unchanged, and nothing is checked or cached here.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<MeCodeReviewParticipantRecord>> =
        parse_Batch_Ref_MeCodeReviewParticipantRecord(json, context)
}
