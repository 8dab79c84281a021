/*
 * Delegates to parse_TestConnectionResult, giving a stateless suspend function from a JSON element
 * and call context to a TestConnectionResult.
 */
package circlet.client.api.impl

import circlet.client.api.TestConnectionResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyTestRemoteConnectionResultClosure1x1 : suspend (JsonElement, CallContext) -> TestConnectionResult {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): TestConnectionResult {
        // The parsed result is returned directly, with no further mapping.
        return parse_TestConnectionResult(json, context)
    }
}
