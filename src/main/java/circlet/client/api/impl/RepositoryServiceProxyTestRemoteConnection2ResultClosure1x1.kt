/*
 * Suspend function object that produces a TestConnectionResult from a JsonElement and CallContext
 * through parse_TestConnectionResult alone.
 */
package circlet.client.api.impl

import circlet.client.api.TestConnectionResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyTestRemoteConnection2ResultClosure1x1 : suspend (JsonElement, CallContext) -> TestConnectionResult {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): TestConnectionResult {
        // Parser failures are not caught here.
        return parse_TestConnectionResult(json, context)
    }
}
