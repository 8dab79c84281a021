/*
 * Reads the JSON element as a single value and returns it as an Int; the passed context takes no
 * part in the parsing.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.CallContext

import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

internal class JobExecutionServiceProxyExecutionStepsCountResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Int {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Int =
        json.asValue().intValue()
}
