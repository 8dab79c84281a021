/*
 * Reads a JSON element as a single value and returns its string form, so that an instance can be
 * called like a suspend function.
 */
package circlet.packages.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectPackagesProxyAddRepositoryConnectionResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }
}
