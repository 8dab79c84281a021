/*
 * Reads a JSON call result as one integer value.
 */
package circlet.planning.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

internal class BoardsProxyGetSprintsCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Int {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Int {
        // The context parameter is here only to fit the function type; this method does not use
        // it.
        return json.asValue().intValue()
    }
}
