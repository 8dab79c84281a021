/*
 * A suspend function object that turns a JsonElement and its CallContext into a Ref<AbsenceRecord>
 * through parse_Ref_AbsenceRecord.
 */
package circlet.client.api.impl

import circlet.client.api.AbsenceRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class AbsenceProxyUpdateAbsenceResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<AbsenceRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<AbsenceRecord> = parse_Ref_AbsenceRecord(json, context)
}
