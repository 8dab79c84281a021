/*
 * A suspend function object that turns a JsonElement and its CallContext into a
 * Ref<AbsenceReasonRecord> by passing both straight to parse_Ref_AbsenceReasonRecord.
 */
package circlet.client.api.impl

import circlet.client.api.AbsenceReasonRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class AbsenceProxyUpdateAbsenceReasonResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<AbsenceReasonRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<AbsenceReasonRecord> = parse_Ref_AbsenceReasonRecord(json, context)
}
