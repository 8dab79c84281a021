/*
 * Reads a JSON element as a single value and returns it as an Int, ignoring the call context it is
 * given.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

internal class JobExecutionServiceProxyExecutionServicesCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Int {
    /**
     * Nothing is checked beforehand, so the element must already hold a value that intValue can
     * read.
     */
    override suspend fun invoke(json : JsonElement, context : CallContext) : Int =
        json.asValue().intValue()
}
