/*
 * Turns a package metadata response into a non-null PackageMetadata by passing the JSON element
 * and the call context to parse_PackageMetadata.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageMetadata
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ProjectPackagesProxyGetPackageMetadataResultClosure1x1 : suspend (JsonElement, CallContext) -> PackageMetadata {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): PackageMetadata {
        return parse_PackageMetadata(json, ctx)
    }
}
