/*
 * Reads the String result of publishing a package version to a connection from JSON, as a suspend
 * function object.
 */
package circlet.packages.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ProjectPackagesProxyPublishPackageVersionToConnectionResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        // The element is read as a scalar value and its string is returned, while the context is
        // ignored.
        return json.asValue().stringValue()
    }
}
