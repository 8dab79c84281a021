/*
 * Exposes the ProjectPackageRepository parser as one shared suspend function object taking a JSON
 * element and call context, and returns whatever the parser yields unchanged.
 */
package circlet.pipelines.api.impl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableProjectPackageRepositoryClosure2 : suspend (JsonElement, CallContext) -> ProjectPackageRepository? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): ProjectPackageRepository? {
        return it.parse_ProjectPackageRepository(ctx)
    }
}
