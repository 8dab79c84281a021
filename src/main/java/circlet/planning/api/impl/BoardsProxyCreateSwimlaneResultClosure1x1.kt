/*
 * A suspend function object that turns a JSON element into a single SwimlaneRecord reference.
 */
package circlet.planning.api.impl

import circlet.planning.SwimlaneRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the JSON response of createSwimlane.
internal class BoardsProxyCreateSwimlaneResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<SwimlaneRecord> {
    /**
     * Does nothing besides forwarding both arguments to parse_Ref_SwimlaneRecord.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<SwimlaneRecord> =
        parse_Ref_SwimlaneRecord(json, context)
}
