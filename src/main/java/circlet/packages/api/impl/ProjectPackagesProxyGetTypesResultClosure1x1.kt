/*
 * Converts a JSON response into a list of PackageType through a suspend function object.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageType
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetTypesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<PackageType> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<PackageType> {
        // Both the element and the context are passed straight to parse_List_PackageType.
        return parse_List_PackageType(json, context)
    }
}
