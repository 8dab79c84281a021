/*
 * Exposes parse_PackageRepository as a shared, stateless suspend function object; invoke passes
 * the JSON element and call context through and returns a PackageRepository.
 */
package circlet.packages.api.impl

import circlet.client.api.packages.PackageRepository
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefPackageRepositoryClosure2 : suspend (JsonElement, CallContext) -> PackageRepository {
    override suspend fun invoke(json: JsonElement, call: CallContext): PackageRepository = parse_PackageRepository(json, call)
}
