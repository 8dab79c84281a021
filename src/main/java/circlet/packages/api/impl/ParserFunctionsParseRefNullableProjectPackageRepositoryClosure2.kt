/*
 * Wraps parse_ProjectPackageRepository in a stateless singleton that implements the suspend
 * (JsonElement, CallContext) function type; invoke forwards both arguments unchanged and returns a
 * non-null ProjectPackageRepository.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableProjectPackageRepositoryClosure2 : suspend (JsonElement, CallContext) -> ProjectPackageRepository {
    override suspend fun invoke(json: JsonElement, call: CallContext): ProjectPackageRepository = parse_ProjectPackageRepository(json, call)
}
