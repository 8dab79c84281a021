/*
 * Stateless singleton that implements the suspend (JsonElement, CallContext) function type by
 * calling parse_ProjectPackageRepository with the same arguments and returning its result
 * directly.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefProjectPackageRepositoryClosure2 : suspend (JsonElement, CallContext) -> ProjectPackageRepository {
    override suspend fun invoke(json: JsonElement, call: CallContext): ProjectPackageRepository = parse_ProjectPackageRepository(json, call)
}
