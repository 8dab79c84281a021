/*
 * Reads the repository URL result from JSON, as a suspend function from an element and its call
 * context to a String.
 */
package circlet.packages.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectPackagesProxyGetRepositoryUrlResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        // The element is read as a single scalar value and its string is returned; the context
        // goes unused.
        return json.asValue().stringValue()
    }
}
