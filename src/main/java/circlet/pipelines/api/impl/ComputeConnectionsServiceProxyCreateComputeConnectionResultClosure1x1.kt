/*
 * Turns the reply to createComputeConnection into a ComputeConnectionIdentifier.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputeConnectionIdentifier
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * The proxy passes it to makeCallNotNull as the parser, and the call context goes along to the
 * parse function.
 */
internal class ComputeConnectionsServiceProxyCreateComputeConnectionResultClosure1x1 :
    suspend (JsonElement, CallContext) -> ComputeConnectionIdentifier {
    override suspend fun invoke(json: JsonElement, context: CallContext): ComputeConnectionIdentifier =
        parse_ComputeConnectionIdentifier(json, context)
}
