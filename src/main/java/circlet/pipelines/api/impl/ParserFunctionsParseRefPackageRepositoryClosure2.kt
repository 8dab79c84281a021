/*
 * Wraps the PackageRepository parser as a singleton suspend function value taking a JSON element
 * and call context, returning the parsed result as is.
 */
package circlet.pipelines.api.impl

import circlet.client.api.packages.PackageRepository
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPackageRepositoryClosure2 : suspend (JsonElement, CallContext) -> PackageRepository? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): PackageRepository? {
        return it.parse_PackageRepository(ctx)
    }
}
